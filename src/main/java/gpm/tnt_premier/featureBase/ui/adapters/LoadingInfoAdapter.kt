/*
 * Renders ItemLoadingInfo entries in a vertical list as a message text and a progress bar. The
 * delegate claims only ItemLoadingInfo models and hands its click callback to every view holder it
 * creates. On bind, the holder sets the visibility of the whole item and of each part from the
 * model's flags.
 */
package gpm.tnt_premier.featureBase.ui.adapters

import android.view.ViewGroup

import gpm.tnt_premier.featureBase.databinding.ItemLoadingInfoBinding
import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.PostModel

/**
 * Отображение сообщения о процессе загрузки в списке (вертикальное)
 */
class LoadingInfoAdapter(private val onMessageClick: (ItemLoadingInfo) -> Unit) : AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean =
        postModel is ItemLoadingInfo

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        LoadingViewHolder(parent, onMessageClick)

    class LoadingViewHolder(
        parent: ViewGroup,
        private val onMessageClick: (ItemLoadingInfo) -> Unit
    ) : BaseBindingViewHolder<ItemLoadingInfoBinding>(parent, ItemLoadingInfoBinding::inflate) {

        override fun bind(model: PostModel) {
            binder.apply {
                (model as ItemLoadingInfo).run {
                    // A hidden item returns before the text or click listener is set, so a
                    // recycled holder keeps those from the item it last showed.
                    if (!isShown) {
                        show(false, true)
                        return
                    }
                    show(true)
                    tvMessage.setText(message)
                    tvMessage.setOnClickListener { onMessageClick(model) }
                    // The message and the progress bar are toggled separately, so either one can
                    // be shown without the other.
                    tvMessage.show(isMessageShown, false)
                    progressBar.show(isProgressShown, false)
                }
            }
        }
    }
}
