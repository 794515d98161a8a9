package gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy

import android.widget.TextView
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.presentationlayer.handlers.LabelsHandler

/**
 * Text label (monetization, temporal): the text, text colour and background tint come from the
 * label, filled as gpm.tnt_premier.presentationlayer.handlers.LabelsHandler fills its text labels.
 */
class TextLabelStrategy(private val view: TextView) : LabelStrategy {

    override fun bind(label: CardLabel) {
        LabelsHandler.applyLabel(label, view)
    }

    override fun clear(setGone: Boolean) {
        view.show(isShow = false, goneIfNotShow = setGone)
    }
}
