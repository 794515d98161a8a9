/*
 * Receives a CardfeedsourceRepo from the dependency injector and keeps it in a private field,
 * nothing more.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import gpm.tnt_premier.domain.repository.premierOne.CardfeedsourceRepo

class CardfeedsourceInteractor @Inject constructor(
    private val cardfeedsourceRepo: CardfeedsourceRepo
) {

}
