/*
 * Handles SettingsToggleItem rows that have a title and a switch. Each holder reports switch
 * changes to the onItemToggle callback given to the adapter, passing the bound item and the new
 * checked state. Binding resets the switch before it sets up the listeners, so a recycled holder
 * reports only changes made by the user.
 */
package gpm.tnt_premier.featureBase.ui.adapters.settings

import android.view.ViewGroup

import gpm.tnt_premier.featureBase.databinding.ItemSettingsToggleBinding
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.objects.PostModel

class SettingsToggleItemAdapter(
    private val onItemToggle: (SettingsToggleItem, Boolean) -> Unit
) : AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is SettingsToggleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent, onItemToggle)
    }

    class ViewHolder(
        parent: ViewGroup,
        private val onItemToggle: (SettingsToggleItem, Boolean) -> Unit
    ) : BaseBindingViewHolder<ItemSettingsToggleBinding>(parent, ItemSettingsToggleBinding::inflate) {

        companion object {
            const val INITIAL_VALUE: Int = 0
        }

        override fun bind(model: PostModel) {
            with(binder) {
                val item = model as SettingsToggleItem
                tvTitle.text = item.title
                // The listener is removed first, so setting isChecked for the new item does not
                // fire the previous item's listener and report a change nobody made.
                switchToggle.setOnCheckedChangeListener(null)
                switchToggle.isChecked = item.isToggled
                // Captures the item from this bind, so a recycled holder reports against the item
                // it now shows.
                switchToggle.setOnCheckedChangeListener { _, isChecked ->
                    onItemToggle.invoke(item, isChecked)
                }
                // A click on the whole row toggles the switch, which reports through its listener
                panel.setOnClickListener {
                    switchToggle.toggle()
                }
            }
        }
    }
}
