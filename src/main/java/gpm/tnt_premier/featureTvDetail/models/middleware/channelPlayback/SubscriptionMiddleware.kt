/*
 * Playback check that returns a SubscriptionTarget wrapping any non-null input, so only null input
 * goes on to the next link.
 */
package gpm.tnt_premier.featureTvDetail.models.middleware.channelPlayback

import gpm.tnt_premier.featureTvDetail.models.PlaybackRestrictionTarget
import gpm.tnt_premier.featureTvDetail.models.middleware.Middleware

internal class SubscriptionMiddleware : Middleware<String?, PlaybackRestrictionTarget>() {
    override fun check(middlewareData: String?): PlaybackRestrictionTarget? {
        return if (middlewareData == null) {
            checkNext(middlewareData)
        }
        else {
            PlaybackRestrictionTarget.SubscriptionTarget(middlewareData)
        }
    }
}
