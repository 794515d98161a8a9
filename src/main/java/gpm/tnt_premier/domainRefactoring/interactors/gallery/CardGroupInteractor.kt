/*
 * Holds a CardgroupRepo received through constructor injection and declares no further members.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import gpm.tnt_premier.domain.repository.gpmUma.CardgroupRepo

class CardGroupInteractor @Inject constructor(
    private val cardGroupRepo: CardgroupRepo
) {

}
