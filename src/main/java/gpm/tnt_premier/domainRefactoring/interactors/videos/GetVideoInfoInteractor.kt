package gpm.tnt_premier.domainRefactoring.interactors.videos

import videorepo.VideoInfoGateway

import javax.inject.Inject

/**
 * Only keeps the injected VideoInfoGateway and declares no methods.
 */
class GetVideoInfoInteractor @Inject constructor(
    private val videosRepo: VideoInfoGateway,
)
