/*
 * Shows a list of user strings as rows in a RecyclerView, one inflated item_account row per entry,
 * with the visible text masked by GidUtils.maskPhone. Tapping a row's button passes the unmasked
 * string back through OnItemClickListener, so the caller gets the raw value while only the masked
 * form is displayed.
 */
package ru.ralveto.sdk.datalayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.ralveto.sdk.R

internal class VendorAccountsAdapter(
    private val users: List<String>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<VendorAccountsAdapter.VendorAccountViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(user: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorAccountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false)
        return VendorAccountViewHolder(view)
    }

    override fun onBindViewHolder(holder: VendorAccountViewHolder, position: Int) {
        holder.bind(users[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class VendorAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val button: FrameLayout = itemView.findViewById(R.id.button_bottom_sheet)
        private val phoneView: TextView = itemView.findViewById(R.id.button_bottom_sheet_phone)

        /**
         * Runs on every bind, so a recycled holder replaces its old click listener and reports the
         * user now at its position.
         */
        fun bind(user: String, itemClickListener: OnItemClickListener) {
            phoneView.text = GidUtils.maskPhone(user)
            button.setOnClickListener {
                itemClickListener.onItemClick(user)
            }
        }
    }
}
