/*
 * Horizontal version of the loading-info delegate. It claims ItemLoadingInfo models and binds them
 * the same way as the vertical one, but it can also force a fixed panel height. customHeightPx is
 * read only when a view holder is created, so a change affects only holders created after it.
 * Holders that already exist keep their height.
 */
package gpm.tnt_premier.featureBase.ui.adapters

import android.view.ViewGroup

import gpm.tnt_premier.featureBase.databinding.ItemLoadingInfoHorizontalBinding
import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.PostModel

/**
 * Отображение сообщения о процессе загрузки в списке (горизонтальное)
 */
class LoadingInfoHorizontalAdapter(
    private val onMessageClick: (ItemLoadingInfo) -> Unit
) : AdapterDelegate {

    /**
     * Задает высоту панели элемента в пикселях
     */
    var customHeightPx: Int? = null

    /**
     * A list item is claimed by type alone, so this delegate and the vertical one both accept the
     * same models.
     */
    override fun isValidType(postModel: PostModel): Boolean = postModel is ItemLoadingInfo

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        LoadingViewHolder(parent, customHeightPx, onMessageClick)

    class LoadingViewHolder(
        parent: ViewGroup,
        heightPx: Int? = null,
        private val onMessageClick: (ItemLoadingInfo) -> Unit
    ) : BaseBindingViewHolder<ItemLoadingInfoHorizontalBinding>(parent,
        ItemLoadingInfoHorizontalBinding::inflate) {

        init {
            // A null height keeps the inflated layout's own height; a value of 120 sets the
            // panel's layout height to 120 pixels.
            heightPx?.run {
                binder.panel.layoutParams.height = this
            }
        }

        override fun bind(model: PostModel) {
            binder.apply {
                (model as ItemLoadingInfo).run {
                    if (!isShown) {
                        show(false, true)
                        return
                    }
                    show(true)
                    tvMessage.setText(message)
                    tvMessage.setOnClickListener { onMessageClick(model) }
                    tvMessage.show(isMessageShown, false)
                    // Unlike the vertical adapter, this passes true as the second argument of show
                    // for the progress bar.
                    progressBar.show(isProgressShown, true)
                }
            }
        }
    }
}
