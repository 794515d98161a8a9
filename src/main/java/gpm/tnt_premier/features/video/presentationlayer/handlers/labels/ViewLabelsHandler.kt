package gpm.tnt_premier.features.video.presentationlayer.handlers.labels

import android.view.View

import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy.LabelStrategy
import gpm.tnt_premier.objects.feed.CardLabel

import one.premier.feature.image.loader.ImageLoaderFeature

class ViewLabelsHandler(private val rootView: View, private val imageLoader: ImageLoaderFeature) : BasicLabelsHandler() {

    /**
     * Keys match AVAILABLE_LABELS, so every label that passes the filter has a strategy.
     */
    val strategies: Map<String, LabelStrategy> by lazy {
        mapOf(
            "monetization" to MonetizationLabelStrategy(rootView),
            "temporal" to TempLabelStrategy(rootView),
            "logo" to LogoLabelStrategy(rootView, imageLoader)
        )
    }

    fun bindLabels(labels: List<CardLabel>?) {
        // A null or empty list binds nothing and does not clear labels already shown.
        labels?.takeIf { it.isNotEmpty() }?.run {
            val validLabels = filterValidLabels(this)
            validLabels.forEach { label ->
                strategies[label.type]?.bind(label)
            }
        }
    }

    /**
     * The default, false, is passed to every strategy unless true is given.
     */
    fun clearLabels(setGone : Boolean = false) {
        strategies.values.forEach { it.clear(setGone) }
    }
}
