/*
 * Shows a list of devices by name; the whole list is replaced through submitItems, and each row's
 * holder sets its title from the device name.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.ui.recycler.BaseViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.DeviceItem
import java.io.Serializable

class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    private val items = mutableListOf<DeviceItem>()

    /**
     * Returns null instead of throwing when the position is outside the list.
     */
    fun getItem(position: Int): DeviceItem? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    fun submitItems(devices: List<DeviceItem>) {
        // Clears and copies in the new devices, then redraws every row because no diff is
        // computed.
        items.clear()
        items.addAll(devices)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, R.layout.item_downloads_device) {

        private val titleView: TextView = itemView.findViewById(R.id.tvTitle)

        override fun bind(item: Serializable) {
            // An item that is not a DeviceItem leaves the title as it was.
            if (item is DeviceItem) {
                titleView.text = item.deviceName
            }
        }
    }
}
