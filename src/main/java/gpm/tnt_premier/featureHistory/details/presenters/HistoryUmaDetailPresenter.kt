/*
 * Drives a paged list of watch-history entries and opens the player for the entry the user picks.
 * The first page is requested when the view first attaches, and later pages come through loadPage.
 * Each request runs on the IO scheduler, and its result is delivered on the main thread to the
 * view state. Both loaders share nextPage, hasNext and list: list records pages already requested
 * so that no page is fetched twice, and nextPage moves on only when a response reports another
 * page. Picking an entry either builds track playback parameters at once or first looks up the
 * media file to get its vodId.
 */
package gpm.tnt_premier.featureHistory.details.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.entity.extensions.secondsToMilliseconds
import gpm.tnt_premier.domain.usecase.HistoryViewsInteractor
import gpm.tnt_premier.domain.usecase.VideoMediaInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.navigation.models.playback.PlaybackVideoType
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.history.VideoViewHistory
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class HistoryUmaDetailPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val viewHistoryViewsInteractor: HistoryViewsInteractor,
    private val videoMediaInteractor: VideoMediaInteractor
) : BasePresenter<HistoryUmaDetailView>() {
    companion object {
        object DialogTags {
            const val DELETE_ALL = "deleteAll"
            const val PLAYBACK = "playback"
        }
    }

    /**
     * Page number sent, as a string, with the next request; it starts at 1 and moves on only after
     * a response that reports another page.
     */
    var nextPage = 1
    /**
     * Copied from getHasNext() of the most recent response.
     */
    var hasNext = false
    /**
     * Page numbers already requested or still in flight; loadPage checks it before fetching.
     */
    var list = listOf<Int>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Cleared so that the first-page load starts with no requested pages recorded, which retry
        // also depends on.
        list = listOf()
        viewHistoryViewsInteractor.getJustUmaHistory(nextPage.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Root<VideoViewHistory>> {
                override fun onSubscribe(d: Disposable) {
                    d.bind()
                }

                override fun onSuccess(data: Root<VideoViewHistory>) {
                    viewState.initialItems(data.results?.filterNotNull())
                    // Example: with nextPage 1 and a page-1 response that has more pages, nextPage
                    // becomes 2 and list becomes [1], so loadPage next asks for page 2. If the
                    // response has no further pages, nextPage stays put and the loader is stopped;
                    // a missing pagination block records page 0.
                    if (data.getHasNext()) {
                        hasNext = data.getHasNext()
                        nextPage++
                        list = list + (data.pagination?.page ?: 0)
                    }
                    else {
                        hasNext = data.getHasNext()
                        viewState.stopLoader()
                    }
                }

                // Nothing is retried here; the view calls retry to start again.
                override fun onError(e: Throwable) {
                    viewState.showError(e)
                }
            })
    }

    /**
     * Shows the loader and repeats the first-page request with the current value of nextPage.
     */
    fun retry() {
        viewState.showLoader()
        onFirstViewAttach()
    }

    fun loadPage() {
        // The page is marked before the request, so a second call while it is in flight does
        // nothing; a failed page is unmarked so a later call can request it again.
        if (!list.contains(nextPage)) {
            list = list + nextPage
            viewHistoryViewsInteractor.getJustUmaHistory(nextPage.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Root<VideoViewHistory>> {
                    override fun onSubscribe(d: Disposable) {
                        d.bind()
                    }

                    override fun onSuccess(data: Root<VideoViewHistory>) {
                        // Because nextPage stays on the last page, it is still in list afterwards,
                        // so later loadPage calls send no request.
                        if (data.getHasNext()) nextPage++
                        hasNext = data.getHasNext()
                        viewState.newItems(data.results?.filterNotNull())
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        list = list - nextPage
                    }
                })
        }
    }

    /**
     * An entry with a non-zero trackId goes straight to the player with track parameters.
     * Otherwise, if the video id is known, the media file is fetched first and its vodId goes into
     * history parameters. An entry with neither does nothing.
     */
    fun onItemSelected(result: VideoViewHistory) {
        val bannerId = result.video?.tv?.id?.toString() ?: ""
        val videoId = result.video?.id
        if (result.video?.trackId != null && result.video?.trackId != 0) {
            val videoTitle = result.video?.title.toString()
            val imageUrl = result.video?.pictureUrl
            // The stored position is converted from seconds with secondsToMilliseconds before it
            // goes into the player parameters.
            val videoPosition = result.position.toLong().secondsToMilliseconds()
            val season = result.video?.season
            val videoType = PlaybackVideoType.ContinueViewAndHistory
            // 18+ age rating for adult content
            val requestCode = if (result.video?.isAdult == true) {
                18
            } else {
                0
            }
            val params = PlaybackPrepareParams.UmaTrack(result.video?.trackId.toString(), videoId.toString(), videoPosition, season, videoTitle, imageUrl, videoType, requestCode)
            router.navigateTo(FeatureScreen.PlayerFeatureScreen(bannerId, "HistoryUmaDetailPresenter", params))
        } else {
            if (videoId != null) {
                // The lookup has no scheduler set here. A failure goes to RxJava's global error
                // handler, so the view shows no error and no navigation happens.
                videoMediaInteractor.getMediaFile(videoId)
                    .subscribe({
                        val id = videoId.toString()
                        val videoTitle = result.video?.title.toString()
                        val imageUrl = result.video?.pictureUrl
                        val videoPosition = result.position.toLong().secondsToMilliseconds()
                        val season = result.video?.season
                        val videoType = PlaybackVideoType.ContinueViewAndHistory
                        // 18+ age rating for adult content
                        val requestCode = if (result.video?.isAdult == true) {
                            18
                        } else {
                            0
                        }
                        val params = PlaybackPrepareParams.History(id, it.vodId.toString(), videoPosition, videoTitle, imageUrl.orEmpty(), videoType, requestCode)

                        router.navigateTo(FeatureScreen.PlayerFeatureScreen(bannerId, "HistoryUmaDetailPresenter", params))
                    }, RxJavaPlugins::onError)
                    .bind()
            }
        }
    }

    fun onClickBack() {
        router.exit()
    }
}
