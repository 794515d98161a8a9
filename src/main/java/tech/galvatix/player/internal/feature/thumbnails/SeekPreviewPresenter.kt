package tech.galvatix.player.internal.feature.thumbnails

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.internal.core.utils.LabeledHandler
import tech.galvatix.player.internal.core.utils.Utils.loadBitmap

/**
 * Logic for [BaseSeekPreviewComponent].
 */
class SeekPreviewPresenter(
    var thumbHeight: Int,
    private val view: SeekPreviewView
) {
    interface SeekPreviewView {
        fun onImageFetched(image: Bitmap)
        fun onLoadError()
    }

    /**
     * Base url of thumbnails.
     *
     * Updates every time when track is changed.
     */
    private var baseUrl: String? = null

    /** Handler for preview updates. */
    private val handler: LabeledHandler by lazy {
        LabeledHandler(Looper.getMainLooper())
    }

    private var position: Long = 0

    private var lastRequestedPosition: Long = 0

    private var fetchOnNextRun = true

    /** Time between images. Default 10_000 milliseconds. */
    private var seekStep: Long = BaseSeekPreviewComponent.DEFAULT_STEP_THUMBNAIL_PREVIEW

    /** Frequency called thumbnails. Default 200 milliseconds. */
    private var seekFrequency: Long = BaseSeekPreviewComponent.DEFAULT_FREQUENCY_THUMBNAIL_PREVIEW

    /** Parent job of the preview loading scope. */
    private val job: CompletableJob by lazy { SupervisorJob() }

    /** [CoroutineScope] for handling preview loading. */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(job + Dispatchers.IO)
    }

    /** [Job] for handling preview loading. */
    private var previewJob: Job? = null

    /**
     * Updates current seeking position.
     *
     * Request new preview if needed.
     */
    private fun updatePreview() {
        // Requests a new image only when the position has moved more than seekStep from the last
        // request. With a step of 10000, a last request at 0 and a position of 10001, thumb-10001
        // is fetched. A position of exactly 10000 fetches nothing. The first run of each session
        // always fetches.
        if (fetchOnNextRun || abs(lastRequestedPosition - position) > seekStep) {
            fetchOnNextRun = false
            lastRequestedPosition = position

            // Without a base url the job becomes null, but lastRequestedPosition still advances.
            previewJob = baseUrl
                ?.let { "$it/thumb-$lastRequestedPosition-h$thumbHeight.jpg" }
                ?.let { url ->
                    url.loadBitmap(scope, view::onImageFetched, view::onLoadError)
                }
        }
        // Reschedules itself every seekFrequency ms until closePreviewSession removes the
        // callback.
        handler.postDelayed(seekFrequency) {
            updatePreview()
        }
    }

    /** Closing seek session and canceling coroutine job. */
    fun closePreviewSession() {
        previewJob?.cancel()
        handler.removeMessage()
        fetchOnNextRun = true
    }

    fun previewPositionChanged(position: Long) {
        this.position = position
        // Starts the loop only when none is pending, so repeated calls do not stack loops.
        if (!handler.hasActiveRunnable()) {
            updatePreview()
        }
    }

    fun setCurrentUri(trackUri: Uri) {
        // Keeps the prefix up to a path segment with an extension and drops one trailing slash:
        // "/v/clip.mp4/seg" becomes "/v/clip.mp4". With no match, the previous baseUrl stays.
        extensionPattern.find(trackUri.toString())?.value
            ?.let { if (it.last() == '/') it.substring(0, it.length - 1) else it }
            ?.let { baseUrl = it }
    }

    /**
     * Sets the period of time between images
     * and the frequency of calling.
     */
    fun setSeekParams(step: Long, frequency: Long) {
        this.seekStep = step
        this.seekFrequency = frequency
    }

    private companion object {

        /** Pattern for filtering Uri from urls. */
        private val extensionPattern: Regex by lazy {
            // The greedy .+ makes the last such segment win.
            Regex("^.+\\.\\w{2,5}(\\/|$)")
        }
    }
}
