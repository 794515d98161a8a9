/*
 * Displays device rows in a list. isValidType picks DeviceItem models, and each holder inflates
 * the device layout and writes the device name into its title.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters

import android.view.ViewGroup
import android.widget.TextView

import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.objects.PostModel

class DeviceItemAdapter :
    AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = (postModel is DeviceItem)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_downloads_device) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        override fun bind(model: PostModel) {
            (model as? DeviceItem)?.let {
                tvTitle.text = it.deviceName
            }
        }
    }
}
