package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.domain.model.AdvertError
import tech.galvatix.player.components.advert.presentation.model.UiAdvert

/**
 * Result of feature AdvertInteractor.
 */
internal sealed class AdvertResult {
    /**
     * Represents a successful fetched UI models of linear adverts.
     */
    data class Success(val adverts: List<UiAdvert>) : AdvertResult()

    /**
     * Represents a failed fetched model of linear advert.
     */
    data class Error(val error: AdvertError) : AdvertResult()
}
