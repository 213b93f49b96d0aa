package unnamed

/**
 * One choice of a RadioChoiceDialog: its id, shown title and the value handed to the callback.
 */
class RadioItem(val id: Int, val title: String, val value: Any = id)

/** Run when a dialog is shown or its choice is cancelled. */
typealias DismissCallback = () -> Unit
