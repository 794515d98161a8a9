package gpm.tnt_premier.domainRefactoring.interactors.gallery

import javax.inject.Inject
import repositories.FeedRepository

/**
 * Built by the injector with the feed repository as its only dependency.
 */
class FeedsInteractor @Inject constructor(
    private val feedsRepo: FeedRepository
) {

}
