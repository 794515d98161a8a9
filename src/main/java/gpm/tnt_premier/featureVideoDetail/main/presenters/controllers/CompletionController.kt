/*
 * Decides what happens when playback ends, and forwards paid-access player errors, for the video
 * detail screen. setUp must store the VideoData first. When playback ends, the next episode is
 * fetched on the io scheduler and the result is handled on the main thread. The Listener either
 * navigates to that episode or leaves fullscreen. Subscriptions are bound to a DisposableHolder
 * that destroy releases.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers

import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor
import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureVideoDetail.main.models.VideoData
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.video.Result
import gpm.premier.component.ui.resources.ResourceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CompletionController @Inject constructor(
    private val filmsInteractor: FilmsInteractor,
    private val res: ResourceManager,
    private val playInteractor: IPlayInteractor,
    private val authInteractor: AuthInteractor,
    private val router: RouterWrapper,
    private val errorHandler: ErrorHandler,
    internal val newYearPromoInteractor: NewYearPromoInteractor
) {

    companion object {
        const val PAID_ACCESS = "PAID_ACCESS"
    }

    /**
     * Receives every outcome; while it is null, results are dropped.
     */
    var listener: Listener? = null

    private var videoData: VideoData? = null

    private val disposableHolder = DisposableHolder()

    fun destroy() {
        disposableHolder.dispose()
    }

    fun onPlaybackFinished() {
        val data = videoData ?: return

        val filmId = data.film.id
        val season = data.videoToFilm.season

        var nextVideoId = data.video.id.orEmpty()

        // The lookup needs a film id, a season and a non-empty video id. A film with no season,
        // for example, exits fullscreen at once.
        if (filmId != null && season != null && nextVideoId.isNotEmpty()) {
            filmsInteractor
                .getNextEpisode(nextVideoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nextVideo ->
                    nextVideoId = nextVideo.id.orEmpty()
                    // A missing id on the next video becomes an empty string and does not stop
                    // navigation.
                    listener?.navigateToNextVideo(filmId, nextVideoId, nextVideo)
                }, {
                    // Any lookup error ends in the same exit from fullscreen as the missing-data
                    // case.
                    listener?.exitFullscreen()
                })
                .bind(disposableHolder)
        } else {
            listener?.exitFullscreen()
        }
    }

    /**
     * Only paid-access errors reach the listener. A CompositeException is searched for the first
     * ErrorPaidAccess, which is passed back into this method, and any other error produces no
     * call.
     */
    fun setPlayerError(error: Throwable) {
        if (error is CompositeException) {
            val paidAccessError = error.exceptions.filterIsInstance<ErrorPayment.ErrorPaidAccess>()
                .firstOrNull()
            if (paidAccessError != null) {
                setPlayerError(paidAccessError)
            }
        } else if (error is ErrorPayment.ErrorPaidAccess) {
            listener?.showError(error.message.orEmpty())
        }
    }

    fun setUp(videoData: VideoData) {
        this.videoData = videoData
    }


    interface Listener {
        fun setLoading(isLoading: Boolean)
        fun startAuth(startFun: (() -> Unit)?)
        fun finish()
        fun exitFullscreen()
        fun showError(message: String)
        fun navigateToNextVideo(filmId: String, videoId: String, video: Result?)
    }

}
