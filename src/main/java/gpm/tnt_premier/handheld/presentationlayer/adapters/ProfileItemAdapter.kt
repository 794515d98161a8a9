/*
 * Shows profile settings rows of three kinds: target, toggle and label items. getItemViewType maps
 * each item's class to a constant, and onCreateViewHolder turns that constant into a layout and
 * holder. The target and toggle holders report user actions to the adapter's listener, so
 * IListener joins their two listener interfaces. Label rows get no listener. Calculator decides
 * item identity for list updates.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.ViewGroup

import gpm.premier.component.presnetationlayer.adapters.AbstractAdapter
import gpm.premier.component.presnetationlayer.adapters.calculators.AbstractCalculator
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsLabelItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ProfileLabelViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ProfileTargetViewHolder
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.ProfileToggleViewHolder

class ProfileItemAdapter(
    val listener: IListener
) : AbstractAdapter(Calculator()) {

    /**
     * The order of checks matters only if one item class extends another, because the first match
     * wins. Any other item falls back to the base class's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SettingsTargetItem -> VIEW_TYPE_TARGET
            is SettingsToggleItem -> VIEW_TYPE_TOGGLE
            is SettingsLabelItem -> VIEW_TYPE_LABEL
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractViewHolder<out Any> {
        // Any viewType outside 1 to 3, including the base class fallback, still gets a label row.
        // Unknown items are therefore drawn with the label layout instead of failing.
        return when (viewType) {
            VIEW_TYPE_TARGET -> {
                val view = inflate(parent, R.layout.item_settings_target)
                ProfileTargetViewHolder(view, listener)
            }
            VIEW_TYPE_TOGGLE -> {
                val view = inflate(parent, R.layout.item_settings_toggle)
                ProfileToggleViewHolder(view, listener)
            }
            VIEW_TYPE_LABEL -> {
                val view = inflate(parent, R.layout.item_settings_label)
                ProfileLabelViewHolder(view)
            }
            else -> ProfileLabelViewHolder(inflate(parent, R.layout.item_settings_label))
        }
    }

    interface IListener : ProfileTargetViewHolder.IListener,
        ProfileToggleViewHolder.IListener

    class Calculator : AbstractCalculator() {
        /**
         * Only target items have a finer identity: two of them are the same when their tags are
         * equal. Toggle and label items match by class alone, so any two toggles count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is SettingsTargetItem && newItem is SettingsTargetItem -> {
                oldItem.tag == newItem.tag
            }
            else -> oldItem::class.java == newItem::class.java
        }
    }

    /**
     * These values must stay distinct, because both getItemViewType and onCreateViewHolder switch
     * on them.
     */
    companion object {
        const val VIEW_TYPE_TARGET = 1
        const val VIEW_TYPE_TOGGLE = 2
        const val VIEW_TYPE_LABEL = 3
    }
}
