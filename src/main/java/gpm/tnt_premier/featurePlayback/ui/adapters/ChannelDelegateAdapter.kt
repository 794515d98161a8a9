/*
 * Turns ChannelViewData models into channel items. isValidType accepts only that type, and
 * onCreateViewHolder makes a ChannelViewHolder carrying the click callback. bind loads the channel
 * image and reports taps anywhere on the container.
 */
package gpm.tnt_premier.featurePlayback.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.uiModel.ChannelViewData
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.synthetic.main.item_channel.view.*

class ChannelDelegateAdapter(
    private val onClickListener : (PostModel) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ChannelViewData
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ChannelViewHolder(parent, onClickListener)
    }

    class ChannelViewHolder(
        parent: ViewGroup,
        private val onClickListener: ((PostModel) -> Unit)
    ) : BaseViewHolder(parent, R.layout.item_channel) {

        override fun bind(model: PostModel) {
            // The cast throws if a model of another type reaches bind, so it depends on
            // isValidType having filtered first. The callback receives the channel model itself,
            // typed as a PostModel.
            with(model as ChannelViewData) {
                itemView.ivChannelIc.load(imageUrl)
                itemView.container.setOnClickListener { onClickListener(this) }
            }
        }
    }
}
