package one.premier.video.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Shows the price text on the content card.
 */
class TextPriceOnContentCardFeatureFlag : LocalFeatureFlag(key = "TextPriceOnContentCardFeatureFlag") {

    /**
     * Off while no local source answers for the key.
     */
    fun hasFlag(): Boolean = value() == true
}
