/*
 * Playback check that calls checkCanPlay and turns any thrown error into a NetworkTarget carrying
 * that error; a normal return lets the next link decide.
 */
package gpm.tnt_premier.featureTvDetail.models.middleware.channelPlayback

import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget
import gpm.tnt_premier.featureTvDetail.models.middleware.Middleware

internal class NetworkMiddleware(
    private val playInteractor: IPlayInteractor,
) : Middleware<String?, PlaybackRestrictionTarget>() {
    override fun check(middlewareData: String?): PlaybackRestrictionTarget? {
        // Because checkNext runs inside the try, a throw from any later link also becomes a
        // NetworkTarget.
        return try {
            playInteractor.checkCanPlay()
            checkNext(middlewareData)
        }
        catch (e: Throwable) {
            PlaybackRestrictionTarget.NetworkTarget(e)
        }
    }
}
