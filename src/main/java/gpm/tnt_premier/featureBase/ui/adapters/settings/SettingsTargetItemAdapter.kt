/*
 * Draws a settings row that reacts to taps. The delegate accepts only SettingsTargetItem models
 * and builds a view holder that carries the click callback. Binding sets the title and sends taps
 * on both the panel and the icon to that same callback. It then picks the icon by the item's tag:
 * the logout drawable with no padding, or a padded forward arrow for every other tag.
 */
package gpm.tnt_premier.featureBase.ui.adapters.settings

import android.view.ViewGroup

import com.bumptech.glide.Glide

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ItemSettingsTargetBinding
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.objects.PostModel

class SettingsTargetItemAdapter(
    val onItemClick: (SettingsTargetItem) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = postModel is SettingsTargetItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder = ViewHolder(parent, onItemClick)

    class ViewHolder(
        parent: ViewGroup,
        val onItemClick: (SettingsTargetItem) -> Unit
    ) : BaseBindingViewHolder<ItemSettingsTargetBinding>(parent, ItemSettingsTargetBinding::inflate) {

        override fun bind(model: PostModel) {
            // Any other model type throws ClassCastException here; isValidType is the check that
            // admits only SettingsTargetItem.
            model as SettingsTargetItem
            with(binder) {
                tvTitle.text = model.title
                panel.setOnClickListener { onItemClick(model) }
                ivArrow.setOnClickListener { onItemClick(model) }
                // The logout entry shows its own icon without the arrow padding
                if (model.tag == "logout") {
                    ivArrow.setPadding(0, 0, 0, 0)
                    Glide.with(ivArrow.context).load(R.drawable.ic_menu_logout)
                        .into(ivArrow)
                } else {
                    // Both branches set the padding explicitly, so a holder that earlier showed
                    // the logout icon gets its arrow padding back.
                    val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.settings_item_arrow_padding)
                    ivArrow.setPadding(padding, padding, padding, padding)
                    Glide.with(ivArrow.context).load(R.drawable.ic_arrow_forward_gray)
                        .into(ivArrow)
                }
            }
        }
    }

}
