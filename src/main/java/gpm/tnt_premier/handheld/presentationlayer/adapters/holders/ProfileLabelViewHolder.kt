/*
 * Shows a settings section label. bindView puts the item's title into tvTitle, which is looked up
 * on first use, and a null item clears the text.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsLabelItem

class ProfileLabelViewHolder(view: View): AbstractViewHolder<SettingsLabelItem>(view) {

    val title: TextView by lazy { view.findViewById(R.id.tvTitle) }

    override fun bindView(item: SettingsLabelItem?) {
        title.text = item?.title
    }
}
