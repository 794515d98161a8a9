/*
 * Contract for picking a creative media URL from a parsed VAST for a size.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast

internal interface CreativeInteractor {

    fun getAdvertCreativeUrl(vast: Vast, width: Int, height: Int): String?

}
