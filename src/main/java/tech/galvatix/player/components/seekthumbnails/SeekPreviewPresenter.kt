/*
 * Fetches seek preview thumbnails for a track at a throttled rate and hands them to a view.
 * previewPositionChanged records the latest target and starts a loop on the main looper that runs
 * again every frequency ms. Each run loads a new image only when the target has moved far enough.
 * Loads run on an IO scope and report through SeekPreviewView, and closePreviewSession cancels the
 * pending load and the scheduled run so the next session fetches at once.
 */
package tech.galvatix.player.components.seekthumbnails

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.common.utils.LabeledHandler
import tech.galvatix.player.common.utils.Utils

private const val REQUEST_FREQUENCY = 200L
private const val DEFAULT_PERIOD_DELAY = 10000L

internal class SeekPreviewPresenter constructor(
    var thumbHeight: Int,
    private val view: SeekPreviewView
) {
    interface SeekPreviewView {
        fun onImageFetched(image: Bitmap)
        fun onLoadError()
    }

    companion object {
        /**
         * Matches the longest prefix that ends in a dot, two to five word characters, and then a
         * slash or the end; for a/video.mp4/index it yields a/video.mp4/.
         */
        private val regex: Regex by lazy { Regex("^.+\\.\\w{2,5}(\\/|$)") }
    }

    /**
     * A SupervisorJob keeps one failed load from cancelling the scope for later loads.
     */
    private val job: CompletableJob by lazy { SupervisorJob() }
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + job) }
    private val labeledHandler: LabeledHandler by lazy { LabeledHandler(Looper.getMainLooper()) }
    private var step = DEFAULT_PERIOD_DELAY
    private var frequency = REQUEST_FREQUENCY
    private var currentTrack: String? = null
    private var lastRespondedPosition = 0L
    private var lastRequestedPosition = 0L
    private var fetchOnNextRun = true
    private var lastLoadJob: Job? = null

    fun runPreviewJob() {
        // Fetches when the requested position is more than step away from the last fetched
        // one. With step 10000, a move from 0 to 15000 fetches, but a move to 8000 does not.
        // The first run of each session always fetches.
        if (fetchOnNextRun || abs(lastRespondedPosition - lastRequestedPosition) > step) {
            fetchOnNextRun = false
            // The position counts as fetched before the load finishes, so a failed load is not
            // retried until the target moves more than step away.
            lastRespondedPosition = lastRequestedPosition
            // With no track set nothing loads, but the loop still reschedules; a track of
            // a/video.mp4 at 15000 and height 180 gives a/video.mp4/thumb-15000-h180.jpg.
            val url = currentTrack?.let { "$it/thumb-$lastRespondedPosition-h$thumbHeight.jpg" }
            lastLoadJob = url?.let { with(Utils) { it.loadBitmap(ioScope, view::onImageFetched, view::onLoadError) } }
        }
        // Runs again whether or not it fetched; in this class, closePreviewSession is what ends
        // the loop.
        labeledHandler.postDelayed(frequency) { runPreviewJob() }
    }

    fun closePreviewSession() {
        lastLoadJob?.cancel()
        labeledHandler.removeMessage()
        fetchOnNextRun = true
    }

    // Keeps the track uri up to its file name, without a trailing slash
    fun setCurrentUri(trackUri: Uri) {
        val track = regex.find(trackUri.toString())?.value ?: return
        // When the URI has no match, the previous track is kept.
        currentTrack = if (track.last() == '/') track.substring(0, track.length - 1) else track
    }

    fun previewPositionChanged(position: Long) {
        lastRequestedPosition = position
        // The loop starts only when the handler reports no pending run, so rapid changes just
        // update the target that the next run reads.
        if (labeledHandler.hasActiveRunnable().not()) {
            runPreviewJob()
        }
    }

    /**
     * Both values take effect from the next run.
     */
    fun setSeekParams(step: Long, frequency: Long) {
        this.step = step
        this.frequency = frequency
    }
}
