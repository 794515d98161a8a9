/*
 * Binds a card group's description into an expandable text widget in a RecyclerView row.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView

internal class DescriptionViewHolder(
    view: View,
    val root: ViewGroup,
) : RecyclerView.ViewHolder(view) {

    private val expandableText by lazy {
        itemView.findViewById<ExpandableTextView>(R.id.expandable_text)
    }

    fun bind(item: ResultsItemCardgroup) {
        // The root passed at construction is set as scene root on every bind, before the text is
        // initialized.
        expandableText.sceneRoot = root
        // A null description becomes empty text.
        expandableText.initialize(item.description ?: "")
    }
}
