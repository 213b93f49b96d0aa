/*
 * Adapts ActionMode.Callback to four abstract methods under other names: each framework callback
 * passes its arguments on and returns the subclass's result unchanged. isSelecting is a mutable
 * flag that starts false and is left to subclasses and callers.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode

/**
 * The action mode of a list selection, under the names SelectionAdapter overrides.
 */
abstract class SelectionModeCallback : ActionMode.Callback {
    var isSelecting = false

    abstract fun onCreateMode(actionMode: ActionMode, menu: Menu): Boolean
    abstract fun onItemSelected(mode: ActionMode, item: MenuItem): Boolean
    abstract fun onPrepareMode(actionMode: ActionMode, menu: Menu): Boolean
    abstract fun onDestroyMode(actionMode: ActionMode)

    /**
     * Returning false from onCreateMode makes the framework abort starting the mode.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = onCreateMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = onItemSelected(mode, item)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = onPrepareMode(mode, menu)
    override fun onDestroyActionMode(mode: ActionMode) = onDestroyMode(mode)
}
