/*
 * Lists TV channels, each bound to an ItemChannelHolder made from a view binding. onBindViewHolder
 * casts each list item to Channel. The listener passed in both receives channel selections and
 * provides image loading through IImageLoaderProvider. Calculator matches channels by id and
 * treats one as changed when its current program or description differs.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.databinding.ItemTvLiveBinding
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ItemChannelHolder
import gpm.tnt_premier.objects.channels.Channel

import one.premier.imageloader.IImageLoaderProvider

class TvChannelsAdapter(
    private val listener: IListener
) : AbstractAdapter(Calculator()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemChannelHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the row itself. Attaching it
        // here as well would give the view two parents.
        val binding = ItemTvLiveBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return ItemChannelHolder(
            binding = binding,
            listener = listener
        )
    }

    override fun onBindViewHolder(holder: AbstractViewHolder<*>, position: Int) {
        // The list must hold only Channel objects, since this cast throws ClassCastException on
        // any other item.
        holder.bind(getItem(position) as Channel)
    }

    interface IListener : IImageLoaderProvider {
        fun onItemSelect(item: Channel)
    }

    class Calculator : AbstractCalculator() {
        /**
         * Channel identity is the id alone, so a channel whose data is refreshed keeps its row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is Channel && newItem is Channel -> {
                oldItem.id == newItem.id
            }
            else -> oldItem::class.java == newItem::class.java
        }

        /**
         * A row is rebound only when currentProgram or description changes. Edits to any other
         * Channel field are ignored. Items that are not channels go to the base comparison.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is Channel && newItem is Channel -> {
                oldItem.currentProgram == newItem.currentProgram && oldItem.description == newItem.description
            }
            else -> super.areContentsTheSame(oldItem, newItem)
        }
    }
}
