/*
 * Binds a download button to the download state of one video and turns clicks on it into
 * download-manager calls or prepare-queue requests. bind builds a StateFlow holding that video's
 * entry from the manager, seeded with its current value. Inside the view lifecycle scope it then
 * installs a click listener and collects the combined state, progress and prepare-queue flows into
 * button states. The click handler reads the same StateFlow's latest value, so clicks act on the
 * state the button shows. Jobs are kept per handler; clearBinds cancels them, and release also
 * closes the prepare queue.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideo
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.base.manager.toast.ToastManager

import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * Dependencies default to Injector lookups. successColorResId is a theme attribute that tints
 * every non-error active state.
 */
class PremierDownloadButtonBinder(
    private val toastManager: ToastManager = Injector.inject(null, ToastManager::class.java),
    private val downloadManager: PremierVideoDownloadManager = Injector.inject(null, PremierVideoDownloadManager::class.java),
    @AttrRes private val successColorResId: Int = R.attr.colorIconSecondary
) {
    private companion object {
        /**
         * Percent flows report 0 to 100, and dividing by this gives the fraction getButtonState
         * passes on; for example, 45f becomes 0.45f.
         */
        const val FULL_DOWNLOAD_PERCENTS = 100
    }

    /**
     * Holds one collection job per handler, so rebinding a handler replaces its job and two
     * collectors never drive the same button.
     */
    private val jobsByHandler = HashMap<DownloadButtonHandler, Job>()
    /**
     * A single queue is shared by all binds of this binder and works with the same download
     * manager.
     */
    private val prepareQueue = DownloadsPrepareQueue(downloadManager)

    /**
     * Reads the StateFlow's current value at click time without suspending, so the decision
     * matches the last state the button was given.
     */
    private fun handleDownloadClick(
        film: Film,
        video: FilmVideo,
        id: String,
        screenTarget: String,
        handler: DownloadButtonHandler,
        downloadedContent: StateFlow<PremierDownloadedVideo?>
    ) {
        val downloadedVideo = downloadedContent.value
        val state = downloadedVideo?.content?.state
        val queueState = prepareQueue.getRequiredState(id)
        // While a request is queued or preparing, the click is ignored so the same video is not
        // requested twice.
        if (queueState.inQueue || queueState.isPreparing) return
        if (!film.canDownload || queueState.isDownloadNotAvailable) {
            sendDownloadEvent(
                EventAction.REJECTED,
                VideoEventContext.DOWNLOAD,
                film,
                video
            )
            toastManager.show(R.string.text_content_download_not_available, 1)
        } else {
            // A video with no downloaded entry has a null state and falls through to the else
            // branch, which starts a new download request.
            when (state) {
                PlayerDownloadContent.State.QUEUE -> {
                    sendDownloadEvent(EventAction.ELEMENT_CLICK, VideoEventContext.STOP, film, video)
                    downloadManager.pauseDownload(id)
                }

                PlayerDownloadContent.State.DOWNLOADING -> {
                    sendDownloadEvent(EventAction.ELEMENT_CLICK, VideoEventContext.STOP, film, video)
                    downloadManager.pauseDownload(id)
                }

                PlayerDownloadContent.State.STOPPED -> {
                    sendDownloadEvent(
                        EventAction.ELEMENT_CLICK,
                        VideoEventContext.ON_PAUSE,
                        film,
                        video
                    )
                    downloadManager.resumeDownload(id)
                }

                PlayerDownloadContent.State.FAILED -> {
                    // The non-null assertion holds because a non-null state can only come from a
                    // non-null downloadedVideo. An expired license needs a fresh preparation
                    // through the queue, while any other failure resumes in the manager.
                    val metadata = downloadedVideo!!.metadata
                    if (metadata.isLicenseExpired()) {
                        prepareQueue.requestDownload(id, screenTarget, film, video)
                    } else {
                        downloadManager.resumeFailedDownload(id)
                    }
                }

                PlayerDownloadContent.State.COMPLETED -> {
                    // A finished download is not restarted; the click only asks the listener to
                    // open the downloads screen.
                    handler.listener.openDownloads()
                }

                else -> {
                    prepareQueue.requestDownload(id, screenTarget, film, video)
                }
            }
        }
    }

    // values: download state, downloaded fraction, prepare queue state
    private fun getButtonState(
        film: Film,
        values: Array<Any?>
    ): TopIconButtonBinder.States {
        // The indexes follow the argument order of the combine call in subscribeOnDownloadState.
        // The state may be null, and the percent is already a 0 to 1 fraction.
        val state = values[0] as? PlayerDownloadContent.State
        val percent = values[1] as Float
        val queueState = values[2] as DownloadsPrepareQueue.DownloadPrepareState
        // Branch order matters: availability comes first, then the prepare queue, then the manager
        // state.
        return when {
            !film.canDownload || queueState.isDownloadNotAvailable -> {
                TopIconButtonBinder.States.Disabled(
                    mainIcon = R.drawable.ic_header_download_arrow,
                    caption = R.string.caption_content_button_download
                )
            }

            queueState.inQueue || queueState.isPreparing -> {
                TopIconButtonBinder.States.Pending()
            }

            state == PlayerDownloadContent.State.DOWNLOADING -> {
                TopIconButtonBinder.States.Success(
                    mainIcon = R.drawable.ic_header_download_pause,
                    caption = R.string.caption_content_button_download_stop,
                    mainColor = successColorResId,
                    percents = percent
                )
            }

            state == PlayerDownloadContent.State.STOPPED -> {
                TopIconButtonBinder.States.Success(
                    mainIcon = R.drawable.ic_header_download_arrow_down,
                    caption = R.string.caption_content_button_download_paused,
                    mainColor = successColorResId,
                    percents = percent
                )
            }

            (state == PlayerDownloadContent.State.QUEUE ||
                    state == PlayerDownloadContent.State.FAILED) && !downloadManager.isNetworkAvailable -> {
                TopIconButtonBinder.States.Error(
                    mainIcon = R.drawable.ic_header_error,
                    caption = R.string.download_action_not_available
                )
            }

            state == PlayerDownloadContent.State.QUEUE -> {
                TopIconButtonBinder.States.Success(
                    mainIcon = null,
                    caption = R.string.caption_content_button_download_queued,
                    mainColor = successColorResId,
                    percents = percent
                )
            }

            state == PlayerDownloadContent.State.COMPLETED -> {
                TopIconButtonBinder.States.Success(
                    mainIcon = R.drawable.ic_header_download_completed,
                    caption = R.string.caption_content_button_download_completed,
                    mainColor = successColorResId
                )
            }

            state == PlayerDownloadContent.State.FAILED -> {
                TopIconButtonBinder.States.Error(
                    mainIcon = R.drawable.ic_header_error,
                    caption = R.string.caption_content_button_download_error,
                )
            }

            // A value of -1 means no queue error. This branch is reached only when the manager
            // state matched none of the branches above.
            queueState.lastErrorResId != -1 -> {
                TopIconButtonBinder.States.Error(
                    mainIcon = R.drawable.ic_header_error,
                    caption = queueState.lastErrorResId
                )
            }

            else -> {
                // Idle state: the video can be downloaded and nothing is in progress.
                TopIconButtonBinder.States.Success(
                    mainIcon = R.drawable.ic_header_download_arrow,
                    caption = R.string.caption_content_button_download,
                    mainColor = successColorResId
                )
            }
        }
    }

    private fun setClickActions(
        film: Film,
        video: FilmVideo,
        id: String,
        screenTarget: String,
        handler: DownloadButtonHandler,
        downloadedContent: StateFlow<PremierDownloadedVideo?>
    ) {
        handler.setOnClickListener {
            handleDownloadClick(film, video, id, screenTarget, handler, downloadedContent)
        }
    }

    private suspend fun subscribeOnDownloadState(
        film: Film,
        id: String,
        handler: DownloadButtonHandler,
        downloadedContent: StateFlow<PremierDownloadedVideo?>
    ) {
        // flatMapLatest switches to the new content's flow whenever the entry changes. A missing
        // entry emits null, which ends in the idle or queue-error branches.
        val stateFlow = downloadedContent
            .flatMapLatest { it?.content?.getStateOfDownloadAsFlow() ?: flowOf(null) }
            .distinctUntilChanged()
        // A missing entry reports 0f, so progress resets when the download disappears.
        val percentFlow = downloadedContent
            .flatMapLatest { it?.content?.getPercentDownloadedAsFlow() ?: flowOf(0f) }
            .distinctUntilChanged()
        // combine emits only after all three sources have emitted once. collectLatest drops an
        // unfinished update when a newer state arrives. This call suspends until the bind job is
        // cancelled.
        combine<Any?, TopIconButtonBinder.States>(
            stateFlow,
            percentFlow.map { it / FULL_DOWNLOAD_PERCENTS },
            prepareQueue.getRequiredStateAsFlow(id)
        ) { values -> getButtonState(film, values) }
            .collectLatest(handler::updateState)
    }

    private fun sendDownloadEvent(
        action: EventAction,
        vEventContext: VideoEventContext,
        filmInfo: Film,
        filmVideo: FilmVideo
    ) {
        val eventLabel = ContentEvent(
            action = action,
            label = EventLabel.DOWNLOAD,
            filmId = filmInfo.id,
            contentType = filmVideo.typeInfo?.name ?: "",
            videoId = filmVideo.id,
            eventContext = vEventContext
        )
        eventLabel.send()
    }

    fun bind(
        film: Film,
        filmVideo: FilmVideo,
        screenTarget: String,
        viewLifecycleOwner: LifecycleOwner,
        buttonHandler: DownloadButtonHandler,
        reviewComponentTrigger: (() -> Unit)?
    ) {
        // The callback is set before the id check, so it is replaced even when the video has no id
        // and bind returns early.
        prepareQueue.setCompletionCallback(reviewComponentTrigger)
        val id = filmVideo.id ?: return

        // The previous job for this handler is cancelled before a new one starts, so the old flow
        // stops updating the button.
        jobsByHandler[buttonHandler]?.cancel()
        // Registers the id with the queue before the click handler and the combined flow read its
        // state.
        prepareQueue.ensureStateExists(id)
        val currentValue = downloadManager.getDownloadedContent(id)
        val downloadedContent = downloadManager.getAllDownloadedContent()
        // map yields null when this video is not in the list. stateIn with WhileSubscribed keeps
        // the upstream active only while the button is collected. initialValue lets clicks see the
        // current entry before the list emits again.
        val flow = downloadedContent
            .drop(1) // игнорируем, так как получаем данные выше
            .map { value -> value.find { it.videoId == id } }
            .stateIn(
                scope = viewLifecycleOwner.lifecycleScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = currentValue
            )
        // setClickActions returns at once. The coroutine then stays in subscribeOnDownloadState
        // until the view lifecycle ends or the job is cancelled.
        jobsByHandler[buttonHandler] = viewLifecycleOwner.lifecycleScope.launch {
            setClickActions(
                film = film,
                video = filmVideo,
                id = id,
                screenTarget = screenTarget,
                handler = buttonHandler,
                downloadedContent = flow
            )
            subscribeOnDownloadState(
                film = film,
                id = id,
                handler = buttonHandler,
                downloadedContent = flow
            )
        }
    }

    fun clearBinds() {
        // Cancels every handler's job, then clears the map so a later bind does not cancel a stale
        // job.
        for ((_, job) in jobsByHandler) {
            job.cancel()
        }
        jobsByHandler.clear()
    }

    fun release() {
        clearBinds()
        // The bind jobs are cleared before the shared prepare queue is closed.
        prepareQueue.close()
    }
}
