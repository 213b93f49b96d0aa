/*
 * Binds the alarm list to a RecyclerView on top of SelectionAdapter, which runs the action mode
 * and keeps the selected ids. This class supplies the rows, maps positions to alarm ids and
 * deletes the selected alarms. AlarmItemBinder draws each row.
 */
package unnamed

import android.content.Context
import android.view.Menu
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.view.MyRecyclerView

/**
 * The alarm rows: a tap edits, a long press starts the selection whose Delete removes the alarms.
 */
class AlarmAdapter(
    activity: AppCompatActivity,
    var alarmItems: ArrayList<AlertSettings>,
    val listCallbacks: AlarmListCallbacks,
    recyclerView: MyRecyclerView,
    onItemClick: (AlertSettings) -> Unit
) : SelectionAdapter(activity, recyclerView, { onItemClick(it as AlertSettings) }) {
    val context: Context get() = activity

    override fun getMenuResId() = R.menu.cab_alarms
    override fun isSelectable(position: Int) = true
    // Selection is kept by alarm id, so a position is found again by searching for the id; the
    // result is -1 once the alarm has left the list.
    override fun getSelectablePosition(id: Int) = alarmItems.indexOfFirst { it.id == id }
    override fun getItemIdAt(position: Int) = alarmItems.getOrNull(position)?.id
    override fun getSelectableCount() = alarmItems.size
    override fun onSelectionStarted() {}
    override fun onSelectionEnded() {}
    override fun onPrepareMenu(menu: Menu) {}

    override fun onActionItem(id: Int) {
        if (id != R.id.cab_delete) return
        // Delete order: the rows leave the database and their scheduled broadcasts are cancelled,
        // then the in-memory list, the action mode, the view and the widgets follow.
        val selected = alarmItems.filter { selectedIds.contains(it.id) }
        context.getAlarmStore().deleteAlarms(selected)
        selected.forEach { context.cancelAlarm(it) }
        alarmItems.removeAll(selected)
        finishActionMode()
        notifyDataSetChanged()
        context.sendWidgetUpdate()
    }

    // Ends any running selection once the list contents have been replaced.
    fun onItemsUpdated() = finishActionMode()

    override fun getItemCount() = alarmItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectableHolder(inflater.inflate(R.layout.item_alarm, parent, false))

    override fun onBindViewHolder(holder: SelectableHolder, position: Int) {
        val alarm = alarmItems[position]
        AlarmItemBinder(this, alarm).invoke(holder.itemView, position)
        holder.itemView.setOnClickListener { holder.bind(alarm) }
        holder.itemView.setOnLongClickListener {
            // A long press starts the action mode only if none is active, then selects this row.
            if (actionMode == null) activity.startSupportActionMode(selectionCallback)
            setSelected(true, holder.adapterPosition, true)
            true
        }
    }
}
