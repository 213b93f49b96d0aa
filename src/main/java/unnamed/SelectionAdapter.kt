/*
 * Base for RecyclerView adapters whose items can be selected by id inside a contextual ActionMode.
 * selectionCallback sets up the mode, a clickable "selected / total" title and the menu; holders
 * toggle selection while selecting, otherwise forward clicks to onItemClick. setSelected is the
 * one place ids change: it redraws the row, refreshes the title and ends the mode once nothing is
 * selected, while onDestroyMode clears everything.
 */
package unnamed

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyRecyclerView
import kotlin.math.min

/**
 * Common base for recycler adapters with optional selection
 */
abstract class SelectionAdapter(
    val activity: AppCompatActivity,
    val recyclerView: MyRecyclerView,
    val onItemClick: (Any?) -> Unit
) : RecyclerView.Adapter<SelectionAdapter.SelectableHolder>() {
    val inflater: LayoutInflater
    /**
     * Holds item ids, not positions, in insertion order; positions come back through
     * getSelectablePosition.
     */
    var selectedIds: LinkedHashSet<Int> = LinkedHashSet()
    var actionMode: ActionMode? = null
    var titleView: TextView? = null
    
    /**
     * Reset to NO_POSITION by every bind and when the mode ends.
     */
    var pendingPosition: Int = RecyclerView.NO_POSITION

    init {
        activity.resources!!
        inflater = activity.layoutInflater
    }

    /**
     * Returning 0 makes onCreateMode skip selection entirely.
     */
    abstract fun getMenuResId(): Int

    abstract fun isSelectable(position: Int): Boolean

    /**
     * Retrieves position of the item with passed ID, or -1
     */
    abstract fun getSelectablePosition(id: Int): Int
    /**
     * Null means the row has no id, which makes setSelected a no-op.
     */
    abstract fun getItemIdAt(position: Int): Int?
    abstract fun getSelectableCount(): Int
    abstract fun onSelectionStarted()
    abstract fun onActionItem(id: Int)
    abstract fun onSelectionEnded()

    /**
     * Adjusts the menu when the selection mode is prepared
     */
    abstract fun onPrepareMenu(menu: Menu)

    fun finishActionMode() {
        if (actionMode != null) actionMode!!.finish()
    }

    /**
     * Guards run in order: unselectable rows, rows without id, then no-change requests; e.g.
     * selecting an id already held returns with no redraw or title update.
     */
    fun setSelected(select: Boolean, position: Int, updateTitle: Boolean) {
        // Cannot select unselectable item
        if (select && !isSelectable(position)) return
        val id = getItemIdAt(position) ?: return

        // Item already there/not there, abort
        if (select && selectedIds.contains(id) || !select && !selectedIds.contains(id)) return

        if (select) selectedIds.add(id) else selectedIds.remove(id)
        notifyItemChanged(position + 0)
        if (updateTitle) updateTitle()
        // Removing the last id ends the action mode.
        if (selectedIds.isEmpty()) finishActionMode()
    }

    fun updateTitle() {
        val max = getSelectableCount()
        // The count is capped at max, so 7 held ids with 5 selectable items shows "5 / 5".
        val selectedCount = min(selectedIds.size, max)
        if (titleView?.text != "$selectedCount / $max") {
            titleView?.text = "$selectedCount / $max"
            // Text and invalidate are skipped when unchanged; invalidate lets onPrepareMenu run
            // again.
            actionMode?.invalidate()
        }
    }

    var selectionCallback: SelectionModeCallback = object : SelectionModeCallback() {
        override fun onCreateMode(actionMode: ActionMode, menu: Menu): Boolean {
            // Without a menu, isSelecting stays false, so holder clicks keep going to onItemClick.
            if (getMenuResId() == 0) return true
            isSelecting = true
            this@SelectionAdapter.actionMode = actionMode

            titleView = inflater.inflate(R.layout.actionbar_title, null) as TextView
            titleView!!.layoutParams = ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            this@SelectionAdapter.actionMode!!.setCustomView(titleView)

            // Tapping the title ends the mode whenever something is selected.
            titleView!!.setOnClickListener {
                if (selectedIds.isNotEmpty()) {
                    finishActionMode()
                }
            }

            activity.menuInflater.inflate(getMenuResId(), menu)
            onSelectionStarted()
            return true
        }

        override fun onItemSelected(mode: ActionMode, item: MenuItem): Boolean {
            onActionItem(item.itemId)
            return true
        }

        override fun onPrepareMode(actionMode: ActionMode, menu: Menu): Boolean {
            onPrepareMenu(menu)
            return true
        }

        override fun onDestroyMode(actionMode: ActionMode) {
            isSelecting = false
            // Iterates a copy because setSelected removes from selectedIds; ids with no position
            // left are skipped and dropped by the clear below.
            for (id in HashSet(selectedIds)) {
                val position = getSelectablePosition(id)
                if (position != -1)
                    setSelected(false, position, false)
            }
            updateTitle()
            selectedIds.clear()
            titleView?.text = ""
            this@SelectionAdapter.actionMode = null
            this@SelectionAdapter.pendingPosition = RecyclerView.NO_POSITION
            onSelectionEnded()
        }
    }

    open inner class SelectableHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Toggles the item while selecting, otherwise runs the regular click action
         */
        fun bind(`object`: Any?) {
            if (selectionCallback.isSelecting) {
                val position = adapterPosition + 0
                // Toggles: a held id is deselected, any other is selected; a null id is ignored by
                // setSelected.
                setSelected(!selectedIds.contains(getItemIdAt(position)), position, true)
            } else {
                onItemClick(`object`)
            }
            pendingPosition = RecyclerView.NO_POSITION
        }
    }
}
