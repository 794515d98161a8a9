package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.domain.model.Vast

/**
 * Returns null when the chosen creative has no mp4 file.
 */
internal interface CreativeInteractor {
    /** Return url of file mp4. First, filtered from xml, and depending on the view width, selected from the sorted list.*/
    fun getAdvertCreativeUrl(vast: Vast, width: Int, height: Int): String?
}
