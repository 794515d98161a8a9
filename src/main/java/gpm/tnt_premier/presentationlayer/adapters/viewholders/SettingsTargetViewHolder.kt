/*
 * Binds a settings row that leads somewhere else. The panel and the trailing icon both report the
 * same SettingsTargetItem to DownloadSettingsAdapter.IListener. The icon depends on the item's
 * tag: "logout" gets the logout drawable with zero padding, and every other tag gets the gray
 * forward arrow with settings_item_arrow_padding on all four sides.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import gpm.premier.component.ui.recycler.BaseBindingViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.databinding.ItemSettingsTargetBinding
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import gpm.tnt_premier.presentationlayer.adapters.DownloadSettingsAdapter

import java.io.Serializable

class SettingsTargetViewHolder(parent: ViewGroup, private val listener: DownloadSettingsAdapter.IListener) :
    BaseBindingViewHolder<ItemSettingsTargetBinding>(parent, SettingsTargetInflater)
{
    @SuppressLint("ResourceType")
    override fun bind(item: Serializable) {
        (item as? SettingsTargetItem)?.let { model ->
            binder.run {
                tvTitle.setText(model.title)

                // Both views call onTargetItemClick with the same model, so a tap on either one
                // gives the same result.
                panel.setOnClickListener { listener.onTargetItemClick(model) }
                ivArrow.setOnClickListener { listener.onTargetItemClick(model) }

                // ATTENTION: It's tricky. We rewrite paddings in order to control padding when using `logout` icon instead of arrow.
                if (model.tag == "logout") {
                    with(ivArrow) {
                        // Padding is set in both branches, so a recycled view never keeps the
                        // values from the other branch.
                        setPadding(0, 0, 0, 0)
                    }
                    listener.loader().loadImage(ivArrow, R.drawable.ic_menu_logout)
                } else {
                    // getDimensionPixelSize converts the dimension to whole pixels for the current
                    // screen density.
                    val paddings = itemView.context.resources.getDimensionPixelSize(R.dimen.settings_item_arrow_padding)
                    with(ivArrow) {
                        setPadding(paddings, paddings, paddings, paddings)
                    }
                    listener.loader().loadImage(ivArrow, R.drawable.ic_arrow_forward_gray)
                }
            }
        }
    }

    /**
     * Passed to the base constructor as the factory for ItemSettingsTargetBinding.
     */
    private object SettingsTargetInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSettingsTargetBinding {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean,
        ): ItemSettingsTargetBinding {
            return ItemSettingsTargetBinding.inflate(inflater, root, attachToRoot)
        }
    }
}
