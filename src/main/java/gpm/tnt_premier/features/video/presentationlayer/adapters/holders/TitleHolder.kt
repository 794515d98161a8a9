/*
 * Shows the fixed seasons heading string in a single title view.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem

@StabilityInferred(parameters = 0)
internal class TitleHolder(
    view: View,
) : AbstractViewHolder<SeasonsItem>(view) {

    private val titleView by lazy { view.findViewById<TextView>(R.id.title_view) }

    override fun bindView(item: SeasonsItem?) {
        // The item is ignored, so every bind, even with null, shows the same text.
        titleView.setText(R.string.detail_seasons_title)
    }
}
