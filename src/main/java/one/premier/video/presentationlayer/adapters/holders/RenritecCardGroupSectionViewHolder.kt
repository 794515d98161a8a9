/*
 * Extends the card-group section holder by making links in the description respond to taps and by
 * hiding the title_mock view once at construction. Binding and scrolling are inherited unchanged.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.tnt_premier.features.video.R

class RenritecCardGroupSectionViewHolder(
    view: View,
    type: Int,
    listener: AbstractSectionViewHolder.IListener,
) : CardGroupSectionViewHolder(view, type, listener) {

    private val description by lazy { view.findViewById<TextView>(R.id.description) }
    private val titleMock by lazy { view.findViewById<TextView>(R.id.title_mock) }

    init {
        // Without a link movement method, spans in the description are drawn but do not react to
        // taps.
        description.movementMethod = LinkMovementMethod.getInstance()
        titleMock.isVisible = false
    }

}
