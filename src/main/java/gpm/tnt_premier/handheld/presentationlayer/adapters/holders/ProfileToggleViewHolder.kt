/*
 * Shows a settings row with a title and a switch, and reports switch changes to the listener
 * together with the item. A tap anywhere on the panel flips the switch, so it goes through the
 * same change listener as a direct toggle.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem

class ProfileToggleViewHolder(view: View, val listener: IListener): AbstractViewHolder<SettingsToggleItem>(view) {

    interface IListener {
        fun onItemToggle(item: SettingsToggleItem, isChecked: Boolean)
    }

    val title: TextView by lazy { view.findViewById(R.id.tvTitle) }
    val switch: SwitchCompat by lazy { view.findViewById(R.id.switchToggle) }
    val panel: View by lazy { view.findViewById(R.id.panel) }

    init {
        panel.setOnClickListener { switch.isChecked = !switch.isChecked }
    }

    override fun bindView(item: SettingsToggleItem?) {
        title.text = item?.title

        // The listener is removed before the bound state is restored, so that restoring it does
        // not report a toggle for the new item.
        switch.setOnCheckedChangeListener(null)
        // A null item shows the switch off.
        switch.isChecked = item?.isToggled ?: false
        // The lambda captures this bind's item parameter, so later changes report the item from
        // the latest bind.
        switch.setOnCheckedChangeListener { _, isChecked ->
            item?.let { listener.onItemToggle(it, isChecked) }
        }
    }
}
