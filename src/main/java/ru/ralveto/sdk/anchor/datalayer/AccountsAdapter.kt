/*
 * Shows a fixed list of user names in a RecyclerView, one row per name, all with the same account
 * icon. Each row comes from the item_account layout, and tapping it passes that row's name to the
 * supplied listener. The list is read by position and is never changed by the adapter, so the row
 * count is always the list size.
 */
package ru.ralveto.sdk.anchor.datalayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.ralveto.sdk.anchor.R

class AccountsAdapter
(
    private val users: List<String>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    // A fun interface, so callers can pass a lambda.
    fun interface OnItemClickListener {
        fun onItemClick(user: String)
    }

    class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val avatar: ImageView = itemView.findViewById(R.id.item_account_avatar)
        private val username: TextView = itemView.findViewById(R.id.item_account_username)

        fun bind(user: String, itemClickListener: OnItemClickListener) {
            avatar.setImageResource(R.drawable.ic_account)
            username.text = user
            // The click listener is set again on every bind because recycled holders would
            // otherwise keep the previous row's name.
            itemView.setOnClickListener { itemClickListener.onItemClick(user) }
        }

        companion object {
            const val DEFAULT_VIEW_TYPE: Int = 0
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(users[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return users.size
    }

}
