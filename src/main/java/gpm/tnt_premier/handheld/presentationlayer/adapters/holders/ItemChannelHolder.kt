/*
 * Shows one TV channel row. bindView loads the logo through the listener's image loader and fills
 * in the channel name and current program title, and a tap on the row hands the bound channel back
 * to the listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.databinding.ItemTvLiveBinding
import gpm.tnt_premier.handheld.presentationlayer.adapters.TvChannelsAdapter
import gpm.tnt_premier.objects.channels.Channel

class ItemChannelHolder(val binding: ItemTvLiveBinding, val listener: TvChannelsAdapter.IListener): AbstractViewHolder<Channel>(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Reports the channel bound last; a click before the first bind reports nothing.
            item?.let { listener.onItemSelect(it) }
        }
    }

    override fun bindView(item: Channel?) {
        // A null item changes nothing, so a recycled row keeps the logo and texts from its
        // previous bind.
        item?.let { channel ->
            listener.loader().loadImage(binding.ivLogo, channel.logo)
            binding.tvChannelTitle.text = channel.name
            binding.tvCurrentProgram.text = channel.currentProgram?.title
        }
    }
}
