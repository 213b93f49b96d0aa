/*
 * Binds each gift's name into an inflated row and sets the row's tap handler, which forwards to
 * clickListener. The caller fills gifts and sets clickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R
import p.d.q.gift.GiftList

/**
 * The rows of the gift list: each gift's icon and name; a tap goes to the click listener.
 */
class GiftAdapter : RecyclerView.Adapter<GiftAdapter.Holder>() {
    @JvmField
    var gifts = GiftList()

    @JvmField
    var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(view: View, i: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.rd_item_gift, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = gifts[position].name
        /**
         * The position is read at tap time, not taken from the bind, so it stays right after
         * moves. It is NO_POSITION (-1) while the row is being removed.
         */
        holder.itemView.setOnClickListener { clickListener?.onItemClick(it, holder.adapterPosition) }
    }

    override fun getItemCount() = gifts.size
}
