/*
 * Holds the outcome of parsing a VAST response: either the parsed Vast, or an AdvertError with an
 * optional list of URLs.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast

/**
 * Represents the result of parsing VAST response.
 */
internal sealed class VastResult {

    data class Success(val vast: Vast) : VastResult()
    /**
     * The URL list can be null as well as empty, so callers must handle both cases.
     */
    data class Error(val error: AdvertError, val urls: List<String>?) : VastResult()

}
