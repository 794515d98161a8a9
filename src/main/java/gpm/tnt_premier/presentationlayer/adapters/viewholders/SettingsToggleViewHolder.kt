/*
 * Binds a settings row with a switch. The switch shows model.isToggled and reports user changes
 * through onToggleItemToggled. Tapping the panel flips the switch, and that change reaches the
 * listener by the same path.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import gpm.premier.component.ui.recycler.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.databinding.ItemSettingsToggleBinding
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.presentationlayer.adapters.DownloadSettingsAdapter

import java.io.Serializable

class SettingsToggleViewHolder(parent: ViewGroup, private val listener: DownloadSettingsAdapter.IListener) : BaseBindingViewHolder<ItemSettingsToggleBinding>(parent, SettingsToggleInflater) {
    override fun bind(item: Serializable) {
        binder.run {
            (item as? SettingsToggleItem)?.let { model ->
                tvTitle.setText(model.title)

                with(switchToggle) {
                    // The old listener is removed first, so setting isChecked on a recycled view
                    // does not fire the previous model's callback or report a change the user
                    // never made.
                    setOnCheckedChangeListener(null)
                    isChecked = model.isToggled
                    setOnCheckedChangeListener { _, isChecked -> listener.onToggleItemToggled(model, isChecked) }
                }

                // toggle() fires the checked-change listener set above, so a panel tap and a
                // switch tap end in the same callback.
                panel.setOnClickListener { switchToggle.toggle() }
            }
        }
    }

    /**
     * Passed to the base constructor as the factory for ItemSettingsToggleBinding.
     */
    private object SettingsToggleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSettingsToggleBinding {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attachToRoot: Boolean,
        ): ItemSettingsToggleBinding {
            return ItemSettingsToggleBinding.inflate(inflater, root, attachToRoot)
        }
    }
}
