/*
 * Takes an injected FeedsRepo and stores it privately; the class body is empty.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo

class FeedsInteractor @Inject constructor(
    private val feedsRepo: FeedsRepo
) {

}
