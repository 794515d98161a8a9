/*
 * Claims SectionSelectorItem models and builds holders that show each one as a selectable label.
 * The click callback given to the adapter is passed to every holder, which calls it with the item
 * it is bound to.
 */
package gpm.tnt_premier.featureBase.ui.adapters.sectionselector

import android.view.ViewGroup

import gpm.tnt_premier.featureBase.databinding.ItemSectionSelectorBinding
import gpm.tnt_premier.featureBase.models.SectionSelectorItem
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.setOnClickListener
import gpm.tnt_premier.objects.PostModel

class SectionSelectorItemsAdapter(
    private val onItemClick: (SectionSelectorItem) -> Unit
) : AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is SectionSelectorItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent, onItemClick)
    }

    class ViewHolder(
        parent: ViewGroup,
        private val onItemClick: (SectionSelectorItem) -> Unit
    ) : BaseBindingViewHolder<ItemSectionSelectorBinding>(parent, ItemSectionSelectorBinding::inflate) {
        override fun bind(model: PostModel) {
            with(binder) {
                // The cast relies on isValidType having routed only SectionSelectorItem models
                // here; any other type would throw ClassCastException.
                val item = model as SectionSelectorItem
                tvSelector.text = item.title
                tvSelector.isSelected = item.isSelected
                // Selected and enabled are kept opposite, so the current section is shown as
                // selected but disabled.
                tvSelector.isEnabled = !item.isSelected
                setOnClickListener { onItemClick(item) }
            }
        }
    }
}
