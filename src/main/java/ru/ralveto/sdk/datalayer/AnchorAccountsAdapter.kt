/*
 * Shows a list of GidUser accounts in a RecyclerView, one row per user, each inflated from
 * item_account and showing the user's name after GidUtils.maskPhone. Binding puts a click handler
 * on the row's frame that passes the bound user to the OnItemClickListener given to the adapter,
 * so the caller decides what picking an account does.
 */
package ru.ralveto.sdk.datalayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidUser

internal class AnchorAccountsAdapter(
    private val users: List<GidUser>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AnchorAccountsAdapter.AnchorAccountViewHolder>() {

    internal fun interface OnItemClickListener {
        fun onItemClick(user: GidUser)
    }

    override fun onBindViewHolder(holder: AnchorAccountViewHolder, position: Int) {
        holder.bind(users[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnchorAccountViewHolder {
        return AnchorAccountViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false)
        )
    }

    internal class AnchorAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both casts throw ClassCastException if item_account ever changes these views to other
         * types.
         */
        private val button: FrameLayout =
            itemView.findViewById<View>(R.id.button_bottom_sheet) as FrameLayout
        private val phoneView: TextView = itemView.findViewById<View>(R.id.button_bottom_sheet_phone) as TextView

        fun bind(user: GidUser, itemClickListener: OnItemClickListener) {
            phoneView.text = GidUtils.maskPhone(user.name)
            // The handler is set again on each bind, so a recycled row reports the user it now
            // shows, not the one it first held.
            this.button.setOnClickListener { itemClickListener.onItemClick(user) }
        }
    }
}
