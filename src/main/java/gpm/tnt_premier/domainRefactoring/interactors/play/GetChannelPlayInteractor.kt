/*
 * Holds a PlayRepo received through constructor injection and declares no operations on it.
 */
package gpm.tnt_premier.domainRefactoring.interactors.play

import javax.inject.Inject
import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo

class GetChannelPlayInteractor @Inject constructor(
    private val playRepo: PlayRepo
) {

}
