package gpm.tnt_premier.features.downloads.renritec.presentation.devices.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gpm.premier.component.ui.recycler.BaseViewHolder
import gpm.tnt_premier.features.downloads.renritec.R
import java.io.Serializable

/**
 * [ListAdapter] for displaying a list of downloadable devices.
 */
class DownloadableDevicesAdapter :
    ListAdapter<DownloadableDeviceItem, DownloadableDevicesAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Returns the [DownloadableDeviceItem] at the specified `position`.
     *
     * @param position The position of the item to return.
     * @return The [DownloadableDeviceItem] at the specified `position`.
     */
    fun getDeviceItemByPosition(position: Int): DownloadableDeviceItem {
        // Throws if the position is outside the current list.
        return getItem(position)
    }

    /**
     * @see ListAdapter.onBindViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * @see ListAdapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * A [DiffUtil.ItemCallback] for comparing items in the list.
     */
    private class DiffCallback : DiffUtil.ItemCallback<DownloadableDeviceItem>() {
        override fun areItemsTheSame(
            oldItem: DownloadableDeviceItem,
            newItem: DownloadableDeviceItem,
        ): Boolean {
            // Items are matched by id, so a device whose name changes is updated in place rather
            // than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DownloadableDeviceItem,
            newItem: DownloadableDeviceItem,
        ): Boolean {
            // Data class equality compares both id and deviceName.
            return oldItem == newItem
        }
    }

    /**
     * A [BaseViewHolder] for displaying a downloadable device.
     */
    class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.downloads_renritec_item_device) {

        private val titleView: TextView = itemView.findViewById(R.id.tvTitle)

        /**
         * @see BaseViewHolder.bind
         */
        override fun bind(item: Serializable) {
            // Any Serializable can arrive here; only a DownloadableDeviceItem sets the title, and
            // other items leave the view as it was.
            if (item is DownloadableDeviceItem) {
                titleView.text = item.deviceName
            }
        }
    }
}
