/*
 * Shows the filtered card labels in views found under the root view, using one LabelStrategy per
 * type: text for monetization and temporal, an image for logo. bindLabels reuses the inherited
 * filter and binds only the types that pass it, leaving other views untouched, so callers clear
 * first to reset earlier labels.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers.labels

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.ImageLabelStrategy
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.LabelStrategy
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.TextLabelStrategy
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.R

import one.premier.feature.image.loader.ImageLoaderFeature

class ViewLabelsHandler(private val rootView: View, private val imageLoader: ImageLoaderFeature) : BasicLabelsHandler() {

    /**
     * Keys match AVAILABLE_LABELS. Only labels whose views exist in the root view get a strategy;
     * a missing view leaves its key out of the map.
     */
    val strategies: Map<String, LabelStrategy> by lazy {
        mutableMapOf<String, LabelStrategy>().apply {
            rootView.findViewById<TextView>(R.id.monetizationLabel)?.let { put("monetization", TextLabelStrategy(it)) }
            rootView.findViewById<TextView>(R.id.temporaryLabel)?.let { put("temporal", TextLabelStrategy(it)) }
            rootView.findViewById<ImageView>(R.id.logoLabel)?.let { put("logo", ImageLabelStrategy(it, imageLoader)) }
        }
    }

    fun bindLabels(labels: List<CardLabel>?) {
        // A null or empty list binds nothing and leaves the views as they were.
        labels?.takeIf { it.isNotEmpty() }?.run {
            val validLabels = filterValidLabels(this)
            // A label whose type has no view in this layout is silently skipped.
            validLabels.forEach { label ->
                strategies[label.type]?.bind(label)
            }
        }
    }

    fun clearLabels(setGone : Boolean = false) {
        // The first call builds the strategies map, and only types whose view exists are cleared.
        strategies.values.forEach { it.clear(setGone) }
    }
}
