/*
 * Shows an ItemProcessingViewData post as a horizontal processing item. The delegate accepts only
 * that model type and gives each new view holder the same click callback. The holder sets the
 * item's visibility, message and progress bar from the model's state.
 */
package gpm.tnt_premier.featureBase.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.databinding.ItemProcessingHorizontalBinding
import gpm.tnt_premier.featureBase.models.ItemProcessingViewData
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.setMinimumHeight
import gpm.tnt_premier.featureBase.ui.extensions.setOnClickListener
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.PostModel

class ProcessingHorizontalAdapter(
    private val onClickListener: (PostModel) -> Unit
) : AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ItemProcessingViewData
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ProcessingHorizontalViewHolder(onClickListener, parent)
    }

    class ProcessingHorizontalViewHolder(
        private val onClickListener: (PostModel) -> Unit,
        parent: ViewGroup
    ) : BaseBindingViewHolder<ItemProcessingHorizontalBinding>(
        parent,
        ItemProcessingHorizontalBinding::inflate
    ) {

        override fun bind(model: PostModel) {
            binder.also {
                // The cast holds only because isValidType sends no other model type to this
                // delegate, and any other type would throw ClassCastException.
                val data = model as ItemProcessingViewData
                 // A null minHeight leaves the current minimum height unchanged, and toInt
                 // truncates, so 120.7 becomes 120.
                 data.minHeight?.let { height -> it.setMinimumHeight(height.toInt()) }
                 it.show(data.state.isShow)
                 it.tvMessage.text = data.state.message
                 it.progressBar.show(data.state.isShowProgress)
                 if (data.state.isClickable){
                     it.setOnClickListener {
                          onClickListener.invoke(data)
                     }
                 } else {
                     // Holders are recycled, so without this reset a holder once bound to a
                     // clickable item would keep its old click handler.
                     it.root.setOnClickListener(null)
                 }
            }
        }

    }
}
