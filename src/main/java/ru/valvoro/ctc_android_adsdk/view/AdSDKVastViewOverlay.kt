/*
 * Full-screen control layer for a VAST ad player, inflated from a layout and bound to its child
 * views. Each button passes its clicks to AdOverlayClickListener together with an action index
 * from the companion object. The player drives the layer through the VastViewOverlay callbacks,
 * which show or hide controls and fill in texts. The canClose, canGoto and canSkip callbacks can
 * also start one coroutine that runs ViewTracking on a control. adJob and trackedView let
 * onDetachedFromWindow cancel that job and onAttachedToWindow restart it for the same view.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.CallSuper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import valvovia.AdOverlayClickListener

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayListener

open class AdSDKVastViewOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VastViewOverlay,CoroutineScope {
    private val supervisorJob = SupervisorJob()
    /**
     * Work runs on Default unless a dispatcher is given, and the supervisor job keeps one failed
     * child from cancelling the rest.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + supervisorJob

    private val skipButton: TextView
    private val closeButton: ImageView
    /**
     * Nullable views are optional in the layout, and every use of them goes through ?. so they can
     * be absent.
     */
    private val openLinkText: TextView?
    private val tuneButton: ImageView?
    private val playButton: ImageView
    private val loadingBar: ProgressBar
    private val touchArea: View?
    private val eridText: TextView
    private val titleText: TextView
    private val countdownText: TextView?
    private val advertiserInfoText: TextView

    private var actionListener: VastViewOverlayListener? = null
    /**
     * At most one tracking job exists at a time, and trackedView keeps its view so the job can
     * resume after reattachment.
     */
    private var adJob: Job? = null
    private var trackedView: View? = null
    private var tuneDialog: Dialog? = null

    @CallSuper
    override fun isInteractive(isInteractive: Boolean) {
        isClickable = isInteractive
    }

    override fun getView(): View = this

    /**
     * Inside the launch block `this` is the CoroutineScope receiver, so this alias is how the
     * overlay itself is passed on.
     */
    private val self = this

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children belong to this FrameLayout before the
        // findViewById calls below.
        inflater.inflate(R.layout.vast_overlay_v, this, true)
        skipButton = findViewById(R.id.skipAdV)
        closeButton = findViewById(R.id.closeAdV)
        openLinkText = findViewById(R.id.openAdV)
        tuneButton = findViewById(R.id.adTuneV)
        playButton = findViewById(R.id.playButtonV)
        loadingBar = findViewById(R.id.progressBarV)
        touchArea = findViewById(R.id.touchArea)

        eridText = findViewById(R.id.txt_erid)
        titleText = findViewById(R.id.adTitleV)
        countdownText = findViewById(R.id.countdownTextV)
        advertiserInfoText = findViewById(R.id.txt_ad_info)

        skipButton.setOnClickListener(AdOverlayClickListener(self, SKIP))
        closeButton.setOnClickListener(AdOverlayClickListener(self, CLOSE))
        openLinkText?.setOnClickListener(AdOverlayClickListener(self, OPEN))
        tuneButton?.setOnClickListener(AdOverlayClickListener(self, TUNE))
        playButton.setOnClickListener(AdOverlayClickListener(self, PLAY))
    }

    private fun startViewTracking(view: View?) {
        // The first enabling call wins and later ones are ignored until detach: canSkip(true)
        // followed by canClose(true) tracks only skipButton.
        if (null == adJob && view != null) {
            trackedView = view
            // The job runs on the main thread so that ViewTracking can touch the view.
            adJob = launch(Dispatchers.Main) {
                ViewTracking(view, self)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow cleared adJob but kept trackedView, so the same view is tracked
        // again.
        trackedView?.let { startViewTracking(it) }
    }

    override fun onDetachedFromWindow() {
        // The job is also set to null so that startViewTracking can launch a new one later.
        adJob?.cancel()
        adJob = null
        super.onDetachedFromWindow()
    }

    @CallSuper
    override fun isLoading(isLoading: Boolean) {
        loadingBar.setVisibleOrGone(isLoading)
    }

    override fun setActionListener(listener: VastViewOverlayListener?) {
        this.actionListener = listener
    }

    @CallSuper
    override fun canClose(canClose: Boolean) {
        closeButton.setVisibleOrGone(canClose)
        if (canClose) {
            startViewTracking(closeButton)
        }
    }

    @CallSuper
    override fun canGoto(canGoto: Boolean) {
        openLinkText?.setVisibleOrGone(canGoto)
        if (canGoto) {
            // touchArea may be null, and startViewTracking ignores a null view. The click listener
            // is attached only when canGoto is true.
            startViewTracking(touchArea)
            touchArea?.setOnClickListener(AdOverlayClickListener(self, TOUCH_AREA))
        }
    }

    @CallSuper
    override fun adLinkText(linkText: String?) {
        openLinkText?.text = linkText
    }

    @CallSuper
    override fun canSkip(canSkip: Boolean) {
        skipButton.setVisibleOrGone(canSkip)
        when {
            canSkip -> startViewTracking(skipButton)
        }
    }

    @CallSuper
    override fun adTitleText(titleText: String?) {
        this.titleText.text = titleText
    }

    @CallSuper
    override fun updateCounter(current: Double, total: Double) {
        // The result is truncated toward zero: total 15.0 and current 12.4 give 2.6, then 2, which
        // picks the plural form and fills the text.
        val seconds = (total - current).toInt()
        countdownText?.text =
            resources.getQuantityString(R.plurals.seconds, seconds, seconds)
    }

    @CallSuper
    override fun isPlaying(isPlaying: Boolean) {
        // The play button is visible only while playback is paused.
        playButton.setVisibleOrGone(!isPlaying)
    }

    @CallSuper
    override fun setTuneMenu(show: Boolean, token: String, advertiserInfo: String) {
        // Both texts are set even when show is false, so they are ready if the views appear later.
        eridText.text = token
        advertiserInfoText.text = advertiserInfo
        if (show) {
            tuneButton?.visibility = View.VISIBLE
            eridText.visibility = View.VISIBLE
            advertiserInfoText.visibility = View.VISIBLE
            // Each call with show true builds a new dialog and replaces the previous reference.
            tuneDialog = AdTuneDialog(context, token, advertiserInfo).build()
        } else {
            eridText.visibility = View.GONE
            advertiserInfoText.visibility = View.GONE
        }
    }

    companion object {
        // Action indices handed to the shared click listener
        private const val SKIP = 0
        private const val CLOSE = 1
        private const val OPEN = 2
        private const val TUNE = 3
        private const val PLAY = 4
        private const val TOUCH_AREA = 5
    }
}
