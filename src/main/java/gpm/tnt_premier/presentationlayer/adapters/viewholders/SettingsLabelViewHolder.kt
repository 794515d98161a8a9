/*
 * Shows a plain title row in the download settings list. bind sets the text only when it is handed
 * a SettingsLabelItem; any other Serializable leaves the row unchanged.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import gpm.premier.component.ui.recycler.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.databinding.ItemSettingsLabelBinding
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsLabelItem

import java.io.Serializable

class SettingsLabelViewHolder(parent: ViewGroup) : BaseBindingViewHolder<ItemSettingsLabelBinding>(parent, SettingsLabelInflater) {
    override fun bind(item: Serializable) {
        (item as? SettingsLabelItem)?.let { model ->
            binder.tvTitle.setText(model.title)
        }
    }

    /**
     * Passed to the base constructor as the factory for ItemSettingsLabelBinding, and it only
     * forwards to the generated inflate.
     */
    private object SettingsLabelInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSettingsLabelBinding {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean,
        ): ItemSettingsLabelBinding {
            return ItemSettingsLabelBinding.inflate(inflater, root, attachToRoot)
        }
    }
}
