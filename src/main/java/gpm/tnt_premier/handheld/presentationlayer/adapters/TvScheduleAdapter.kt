/*
 * Shows a channel's programme schedule, one ItemScheduleHolder per ChannelProgram, built from a
 * view binding and with no listener. Calculator matches programmes for list updates, and the
 * content check is left to the base class.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.databinding.ItemTvScheduleBinding
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ItemScheduleHolder
import gpm.tnt_premier.objects.channels.ChannelProgram

class TvScheduleAdapter : AbstractAdapter(Calculator()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemScheduleHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated unattached, so the RecyclerView can add it to the parent later.
        val binding = ItemTvScheduleBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return ItemScheduleHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<*>, position: Int) {
        // The list must contain only ChannelProgram items, because any other type makes this cast
        // throw ClassCastException.
        holder.bind(getItem(position) as ChannelProgram)
    }

    class Calculator : AbstractCalculator() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is ChannelProgram && newItem is ChannelProgram -> {
                // Identity needs both id and description to match. So a programme whose
                // description changes, say with the same id, counts as a different item rather
                // than an updated one.
                oldItem.id == newItem.id && oldItem.description == newItem.description
            }
            else -> oldItem::class.java == newItem::class.java
        }
    }
}
