/*
 * Shows the address list followed by one fixed add row. The item count is the address count plus
 * one. View type 0 is an address and 1 is the add row, a plain TextView built in code. Every
 * action on a row, including a change of the default box, goes to the optional AddrListener.
 * setData and remove replace or shrink the list, then redraw all rows.
 */
package cc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.UserAddrBean
import com.evsazo.game.listener.view.AddrListener

/** The user's addresses, each with default, edit and delete, and after them the add-address row. */
class AddrAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: AddrListener? = null

    /**
     * Holds only the addresses; the add row is never stored, only counted.
     */
    private val items = mutableListOf<UserAddrBean.Info>()

    fun setData(list: List<UserAddrBean.Info>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The position is an index into items, which matches the adapter position because the
     * addresses come before the add row.
     */
    fun remove(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * With no addresses the list still has one row, the add row.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    /**
     * The add row reports an id of -1; an address row reports its address id.
     */
    override fun getItemId(position: Int) = if (position < items.size) items[position].id.toLong() else -1L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) LayoutInflater.from(context).inflate(R.layout.item_addr, parent, false)
        else TextView(context).apply { text = "添加收货地址"; setOnClickListener { listener?.AddAddr() } }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row needs no binding, since its text and click were set when it was created.
        if (position >= items.size) return
        val info = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.addr_concat).text = info.concat
        view.findViewById<TextView>(R.id.addr_mobile).text = info.mobile
        view.findViewById<TextView>(R.id.addr_address).text = info.address
        view.findViewById<CheckBox>(R.id.addr_default).apply {
            // The old listener is removed first, so setting isChecked for this row's data does not
            // report a change for the address this view showed before.
            setOnCheckedChangeListener(null)
            isChecked = info.is_default == 1
            // bindingAdapterPosition is read when the tap happens, so it stays current after rows
            // above it are removed.
            setOnCheckedChangeListener { _, checked -> listener?.setDefault(info.id, checked, holder.bindingAdapterPosition) }
        }
        view.findViewById<View>(R.id.addr_edit).setOnClickListener { listener?.editAddr(info) }
        // Delete also reads the position at tap time and passes it with the id, which lets the
        // caller pass it to remove.
        view.findViewById<View>(R.id.addr_delete).setOnClickListener { listener?.deleteAddr(info.id, holder.bindingAdapterPosition) }
    }
}
