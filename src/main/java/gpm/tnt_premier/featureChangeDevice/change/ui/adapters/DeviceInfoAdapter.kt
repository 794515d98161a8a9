/*
 * An adapter delegate that shows ItemDevice models in the item_device layout. isValidType routes
 * only ItemDevice posts here. Each ViewHolder writes the device name and status, styles the status
 * by activity, and wires the optional click callback.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureChangeDevice.R
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice
import gpm.tnt_premier.objects.PostModel

/**
 * A null onItemClick makes every row built by this delegate non-clickable, because the callback is
 * fixed per adapter.
 */
class DeviceInfoAdapter(
    val onItemClick: ((itemDevice: ItemDevice) -> Unit)?,
) : AdapterDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent, onItemClick)
    }

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ItemDevice
    }

    class ViewHolder(
        parent: ViewGroup,
        val onItemClick: ((itemDevice: ItemDevice) -> Unit)?,
    ) : BaseViewHolder(parent, R.layout.item_device) {

        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)
        val tvDeviceStatus: TextView = itemView.findViewById(R.id.tvDeviceStatus)
        val container: ConstraintLayout = itemView.findViewById(R.id.container)

        override fun bind(model: PostModel) {
            with(itemView) {
                // This cast is safe only because isValidType accepts only ItemDevice. Any other
                // PostModel reaching bind would throw ClassCastException.
                val itemDevice = model as ItemDevice
                tvDeviceName.text = itemDevice.name
                tvDeviceStatus.text = itemDevice.status
                // For example, isActive = true gives TextDeviceStatusActive and false gives
                // TextDeviceStatusInactive. Both branches reapply the style, so a recycled view
                // never keeps the previous item's look.
                tvDeviceStatus.setTextAppearance(
                    context,
                    if (itemDevice.isActive) R.style.TextDeviceStatusActive
                    else R.style.TextDeviceStatusInactive
                )
                onItemClick?.let { onClick ->
                    container.setOnClickListener { onClick(itemDevice) }
                } ?: run { container.isClickable = false }
            }
        }
    }
}
