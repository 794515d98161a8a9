package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import repositories.TagRepository

/**
 * Built by the injector with the tag repository as its only dependency.
 */
class TagsInteractor @Inject constructor(
    private val tagsRepo: TagRepository
) {

}
