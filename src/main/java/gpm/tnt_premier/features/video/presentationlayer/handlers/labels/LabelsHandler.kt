/*
 * Shows a card's labels inside a view. Each label type maps to a strategy built around a child
 * view found by id. bindLabels picks at most one label per known type, filters it by per-type
 * restrictions and text color, then passes it to that type's strategy. Strategies are built lazily
 * on first use, so the child views must already be in the view by then.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers.labels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.ImageLabelStrategy
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.LabelStrategy
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.TextLabelStrategy
import gpm.tnt_premier.objects.feed.CardLabel
import one.premier.imageloader.IImageLoaderProvider

class LabelsHandler(private val view: View,
                    private val imageLoaderProvider: IImageLoaderProvider) {

    companion object {
        /**
         * Fixed order in which label types are looked up; other types are never bound.
         */
        val AVAILABLE_LABELS = arrayListOf("monetization", "temporal", "logo")
    }

    /**
     * A type gets an entry only when its view is found, so a layout without the logo view never
     * shows logo labels.
     */
    val strategies: Map<String, LabelStrategy> by lazy {
        val strategies = mutableMapOf<String, LabelStrategy>()
        findViewById<TextView>(R.id.monetizationLabel)?.let {
            strategies["monetization"] = TextLabelStrategy(it)
        }
        findViewById<TextView>(R.id.temporaryLabel)?.let {
            strategies["temporal"] = TextLabelStrategy(it)
        }
        findViewById<ImageView>(R.id.logoLabel)?.let {
            strategies["logo"] = ImageLabelStrategy(it, imageLoaderProvider)
        }
        strategies
    }

    /**
     * A type with no entry here counts as allowed.
     */
    val restrictions = mutableMapOf<String, Boolean>()

    fun bindLabels(labels: List<CardLabel>?) {
        if (!labels.isNullOrEmpty()) {
            AVAILABLE_LABELS.map { type ->
                labels?.firstOrNull { type == it.type }
                    .takeIf {
                        // For a type with no label the key is null and yields true, but
                        // isUsedByStrategy rejects null, so takeIf gives null and filterNotNull
                        // drops it. With two temporal labels, only the first is bound.
                        restrictions.getOrElse(it?.type) { true }
                                && this.isUsedByStrategy(it)
                    }
            }.filterNotNull().toList().forEach {
                strategies[it.type]?.bind(it)
            }
        }
    }

    fun clearLabels(setGone: Boolean = false) = strategies.values.forEach { it.clear(setGone) }

    fun <VIEW : View> findViewById(@IdRes id: Int) = view.findViewById<VIEW>(id)

    // Text labels are only shown when they come with a text color
    private fun isUsedByStrategy(label: CardLabel?): Boolean = label != null
            && (!label.textColor.isNullOrBlank()
                || (label.type != "monetization" && label.type != "temporal"))

    fun setRestriction(type: String, value: Boolean) {
        restrictions[type] = value
    }
}
