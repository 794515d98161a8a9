/*
 * Injectable type that takes a FeedsInteractor in its constructor and declares no body.
 */
package gpm.tnt_premier.domainRefactoring.mediators.gallery

import gpm.tnt_premier.domainRefactoring.interactors.gallery.FeedsInteractor

import javax.inject.Inject

class GalleryStructureMediator @Inject constructor(
    feedsInteractor: FeedsInteractor
)
