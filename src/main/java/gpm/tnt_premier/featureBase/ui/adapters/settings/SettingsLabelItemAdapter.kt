/*
 * Handles SettingsLabelItem models: isValidType picks them out, and each holder it creates
 * inflates the label layout and shows the item's title. No callback is taken, so in this code
 * these rows only display text.
 */
package gpm.tnt_premier.featureBase.ui.adapters.settings

import android.view.ViewGroup

import gpm.tnt_premier.featureBase.databinding.ItemSettingsLabelBinding
import gpm.tnt_premier.featureBase.models.settings.SettingsLabelItem
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.objects.PostModel

class SettingsLabelItemAdapter : AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is SettingsLabelItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(
        parent: ViewGroup
    ) : BaseBindingViewHolder<ItemSettingsLabelBinding>(parent, ItemSettingsLabelBinding::inflate) {
        override fun bind(model: PostModel) {
            binder.run {
                // The cast depends on isValidType; any other model type reaching this holder would
                // throw.
                val item = model as SettingsLabelItem
                tvTitle.text = item.title
            }
        }
    }
}
