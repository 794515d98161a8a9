package gpm.tnt_premier.domainRefactoring.interactors.play

import javax.inject.Inject
import repositories.PlayRepository

/**
 * Built by the injector with the play repository as its only dependency.
 */
class GetPlayAccessInteractor @Inject constructor(
    private val playRepo: PlayRepository
) {

}
