package gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy

import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.setBackgroundTint

/**
 * Text label (monetization, temporal): the text, text colour and background tint come from the
 * label, as gpm.tnt_premier.presentationlayer.handlers.LabelsHandler fills its text labels.
 */
class TextLabelStrategy(private val view: TextView) : LabelStrategy {

    private val transparentColor by lazy { ContextCompat.getColor(view.context, android.R.color.transparent) }

    override fun bind(label: CardLabel) {
        val textColor = label.textColor
        // The text color decides visibility: without it the label is hidden even when it has text.
        if (!textColor.isNullOrBlank()) {
            with(view) {
                text = label.text
                setTextColor(getColorSafe(textColor, transparentColor))
                val backgroundColor = getColorSafe(label.backgroundColor, transparentColor)
                setBackgroundTint(backgroundColor)
                background?.alpha = if (backgroundColor == transparentColor) ALPHA_MIN else ALPHA_MAX
            }
            view.show(isShow = true, goneIfNotShow = true)
        } else {
            view.show(isShow = false, goneIfNotShow = true)
        }
    }

    override fun clear(setGone: Boolean) {
        view.show(isShow = false, goneIfNotShow = setGone)
    }

    // Parses the color, falling back to the default when it is missing, blank or invalid
    private fun getColorSafe(color: String?, defaultColor: Int): Int {
        if (!color.isNullOrBlank()) {
            try {
                return Color.parseColor(color)
            } catch (e: Throwable) {
                Log.e(TAG, e.message, e)
            }
        }
        return defaultColor
    }

    private companion object {
        const val TAG = "TextLabelStrategy"
        const val ALPHA_MAX = 255
        const val ALPHA_MIN = 0
    }
}
