package gpm.tnt_premier.features.video.presentationlayer.handlers.labels.strategy

import gpm.tnt_premier.objects.feed.CardLabel

/**
 * Shows one kind of card label in its view.
 */
interface LabelStrategy {

    fun bind(label: CardLabel)

    /**
     * Hides the label; setGone chooses GONE over INVISIBLE.
     */
    fun clear(setGone: Boolean)
}
