/*
 * Holds an injected TagRepo privately and declares no methods of its own.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import gpm.tnt_premier.domain.repository.gpmUma.TagRepo

class TagsInteractor @Inject constructor(
    private val tagsRepo: TagRepo
) {

}
