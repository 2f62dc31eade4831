/*
 * Keeps the blocked users in data and binds each one into item_black_user. setData replaces the
 * whole list, and addData appends a further page. The remove button only reports the user's uid
 * and current position to RemoveListener; the adapter itself removes no row.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.BlackUserBean

/** The blocked users of BlacksUserActivity: avatar, nickname and a remove button. */
class BlackUserAdapter(private val context: Context, private val listener: RemoveListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RemoveListener {
        /**
         * sql receives the user's uid from onBindViewHolder, and position is the row's adapter
         * position at tap time.
         */
        fun removeUser(sql: Int, position: Int)
    }

    val data = mutableListOf<BlackUserBean.UserList>()

    fun setData(list: List<BlackUserBean.UserList>) {
        data.clear()
        data.addAll(list)
        // Redraws the whole list, because the old and new sizes can differ.
        notifyDataSetChanged()
    }

    fun addData(list: List<BlackUserBean.UserList>) {
        data.addAll(list)
        // The inserted range starts at the old size. For example, with 20 rows and 10 new ones,
        // data grows to 30 and the insert is reported at 20 with a count of 10.
        notifyItemRangeInserted(data.size - list.size, list.size)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_black_user, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = data[position]
        ImageLoader.getInstance().loadCircle(user.avatarstr, holder.itemView.findViewById<ImageView>(R.id.black_user_avatar))
        holder.itemView.findViewById<TextView>(R.id.black_user_name).text = user.nickname
        holder.itemView.findViewById<TextView>(R.id.black_user_remove).setOnClickListener {
            // The position is read when tapped, so it stays correct after earlier rows are
            // inserted or removed.
            listener.removeUser(user.uid, holder.bindingAdapterPosition)
        }
    }
}
