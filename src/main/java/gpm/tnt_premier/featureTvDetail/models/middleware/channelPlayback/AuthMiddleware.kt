/*
 * Playback check that stops the chain with AuthTarget when the user is not authorized. Otherwise
 * it passes the data to the next link, which gives null when no link follows.
 */
package gpm.tnt_premier.featureTvDetail.models.middleware.channelPlayback

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget
import gpm.tnt_premier.featureTvDetail.models.middleware.Middleware

internal class AuthMiddleware(
    private val authInteractor: AuthInteractor,
) : Middleware<String?, PlaybackRestrictionTarget>() {
    override fun check(middlewareData: String?): PlaybackRestrictionTarget? {
        return if (authInteractor.isUserAuthorized()) {
            checkNext(middlewareData)
        }
        else {
            PlaybackRestrictionTarget.AuthTarget
        }
    }
}
