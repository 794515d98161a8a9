/*
 * Builds playback headers lazily on subscription. It first runs the cookie-expiry update, then
 * builds the header map from the user's authorization state. Both steps run on the schedulers that
 * SchedulersProvider supplies.
 */
package gpm.tnt_premier.di.modules.providers

import gpm.tnt_premier.domain.entity.UmaPlaybackHeadersBuilder
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.umaConnection.UmaCookieExpiredController
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.legacy.IPlaybackHeadersInteractor
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@Deprecated("")
class PlaybackHeadersInteractor @Inject constructor(
    private val playbackHeadersBuilder: UmaPlaybackHeadersBuilder,
    private val umaCookieCoordinator: UmaCookieExpiredController,
    private val schedulersProvider: SchedulersProvider,
    private val authInteractor: AuthInteractor,
) :
    IPlaybackHeadersInteractor {

    override fun getHeaders(): Single<Map<String, String>> {

        // Nothing runs until subscription; if the action throws, the Single errors and the builder
        // is never invoked.
        return Completable
            .fromAction {
                umaCookieCoordinator.updateCookieIsExpired()
            }
            .toSingle {
                // Authorization is read only after the cookie update completes, so the headers
                // reflect the post-update state.
                playbackHeadersBuilder.invoke(authInteractor.isUserAuthorized())
            }
            .schedule(schedulersProvider)
    }
}
