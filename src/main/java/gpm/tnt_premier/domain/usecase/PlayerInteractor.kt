/*
 * Injectable holder of a PlayerRepository that exposes no members of its own.
 */
package gpm.tnt_premier.domain.usecase

import services.PlayerRepository
import javax.inject.Inject

class PlayerInteractor @Inject constructor(
    private val servicesManager: PlayerRepository
)
