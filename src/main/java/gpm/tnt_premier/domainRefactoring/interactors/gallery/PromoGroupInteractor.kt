/*
 * Keeps the PromoRepo supplied to its injected constructor as a private field only.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import gpm.tnt_premier.domain.repository.gpmUma.PromoRepo

class PromoGroupInteractor @Inject constructor(
    private val promoGroupRepo: PromoRepo
) {

}
