package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.domain.model.AdvertError
import tech.galvatix.player.components.advert.domain.model.Vast

/**
 * Represents result parsing and validating VAST
 */
internal sealed class VastResult {
    /**
     * Represents successful result of VAST request, parsing and validation
     * @param vast [Vast] contains all required data from AdApi request
     */
    data class Success(val vast: Vast) : VastResult()

    /**
     * Represents error of VAST request, parsing or validation
     * @param error [AdvertError] contains all required data about error from AdApi request, parsing or validation
     * @param urls list of traffic urls those need get request
     */
    data class Error(val error: AdvertError, val urls: List<String>?) : VastResult()
}
