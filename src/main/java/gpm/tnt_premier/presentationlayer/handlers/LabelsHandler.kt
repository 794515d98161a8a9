/*
 * Fills a card's label views from a list of CardLabel objects: a logo image, a temporal and a
 * monetization text label, and a ration container whose margins can shift. The four views are
 * looked up lazily in the given view on first use. bindLabels picks the first label of each type
 * by exact match and passes text labels to applyLabel, which parses colors and falls back to
 * transparent. clearLabels calls show with isShow false on the three label views but leaves
 * margins unchanged.
 */
package gpm.tnt_premier.presentationlayer.handlers

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.setBackgroundTint

import one.premier.imageloader.IImageLoaderProvider

/**
 * Используется для заполнения данных в лейблы
 */
class LabelsHandler(
    private val view: View,
    private val listener: IImageLoaderProvider
) {

    companion object {
        const val TAG = "LabelsHandler"

        /**
         * Returns the first label whose type equals the given type exactly, so with duplicates the
         * first wins; returns null when none match.
         */
        private fun findLabelOfType(type: String, labels: List<CardLabel>): CardLabel? {
            labels.forEach {
                if (type == it.type) {
                    return it
                }
            }
            return null
        }

        const val ALPHA_MAX = 255
        const val ALPHA_MIN = 0

        // Parses the color, falling back to the default when it is missing, blank or invalid
        private fun getColorSafe(color: String?, defaultColor: Int): Int {
            if (color != null) {
                try {
                    if (!color.isBlank()) {
                        return Color.parseColor(color)
                    }
                } catch (e: Throwable) {
                    // A color string that parseColor rejects is logged here, and the default is
                    // returned instead.
                    Log.e(TAG, e.message, e)
                }
            }
            return defaultColor
        }

        /**
         * Fills a text label (monetization, temporal); the view-binding label strategy uses it too.
         */
        internal fun applyLabel(label: CardLabel, view: TextView) {
            // Transparent is the fallback for both the text color and the background color.
            val transparentColor = ContextCompat.getColor(view.context, android.R.color.transparent)
            val textColor = label.textColor
            // The label is shown only when textColor is non-blank; a background color alone never
            // makes it visible.
            if (!textColor.isNullOrBlank()) {
                with(view) {
                    text = label.text
                    setTextColor(getColorSafe(textColor, transparentColor))
                    val backgroundColor = getColorSafe(label.backgroundColor, transparentColor)
                    setBackgroundTint(backgroundColor)
                    // A missing background color, or one that parses to exactly transparent such
                    // as "#00000000", gives alpha 0; any other color gives alpha 255.
                    background?.alpha = if (backgroundColor == transparentColor) ALPHA_MIN else ALPHA_MAX
                }
                view.show(isShow = true, goneIfNotShow = true)
            } else
                view.show(isShow = false, goneIfNotShow = true)
        }
    }

    /**
     * Each view is looked up once, on first access; the !! throws if the id is absent from the
     * view.
     */
    val monetizationLabel: TextView by lazy { view.findViewById<TextView>(R.id.monetizationLabel)!! }
    val temporaryLabel: TextView by lazy { view.findViewById<TextView>(R.id.temporaryLabel)!! }
    val logoLabel: ImageView by lazy { view.findViewById<ImageView>(R.id.logoLabel)!! }
    val rationContainer: FrameLayout by lazy { view.findViewById<FrameLayout>(R.id.rationContainer)!! }

    /**
     * Does nothing for null or empty lists, so views keep whatever state they had from before.
     */
    fun bindLabels(labels: List<CardLabel>?) {
        if (labels.isNullOrEmpty())
            return

        val marginHorizontal = view.context.dimen(R.dimen.label_text_margin_horizontal)
        // A temporal label shifts the labels so that it lines up with the ration container
        if (labels.any { it.type?.contains("temporal") == true }) {
            // rationContainer is non-nullable, so this block runs whenever a temporal label
            // exists.
            rationContainer?.let { _ ->
                (temporaryLabel.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMarginStart(-marginHorizontal)
                (view.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMarginStart(-marginHorizontal)
                (rationContainer.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMarginStart(marginHorizontal)
            }
        }
        // The logo is loaded and shown only for a non-blank picture; otherwise logoLabel's
        // visibility is left as it was.
        findLabelOfType("logo", labels)
            ?.let { label ->
                label.picture?.let { picture ->
                    if (!picture.isBlank()) {
                        logoLabel.apply {
                            listener
                                .loader()
                                .loadImage(this, picture)
                            show(isShow = true, goneIfNotShow = true)
                        }
                    }
                }
            }
        findLabelOfType("temporal", labels)
            ?.let { label -> applyLabel(label, temporaryLabel) }
        findLabelOfType("monetization", labels)
            ?.let { label -> applyLabel(label, monetizationLabel) }
    }

    fun clearLabels() {
        monetizationLabel.show(isShow = false)
        temporaryLabel.show(isShow = false)
        logoLabel.show(isShow = false)
    }

    /**
     * Throws if no view with the id exists under the root view.
     */
    fun <VIEW : View> findViewById(id: Int): VIEW = view.findViewById<VIEW>(id)!!
}
