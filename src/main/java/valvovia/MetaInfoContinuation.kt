package valvovia

import one.premier.video.presentationlayer.contentcard.BaseContentCardController

/**
 * Suspends on loading the meta info videos of the content card.
 */
internal suspend fun BaseContentCardController.resumeLoadMetaInfo(): Any? {
    // All six parameters are null, and the loaded result is returned unchanged.
    return this.loadMetaInfoVideos(null, null, null, null, null, null)
}
