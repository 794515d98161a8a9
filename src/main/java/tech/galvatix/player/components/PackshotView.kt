/*
 * On event 4, if autostart is off, overlays a black panel holding an image that loads on an IO
 * coroutine scope, and fades the whole frame in. Event 4 also records endEvent. Events 11 and 16
 * hide the overlay only when they match endEvent, while 13 and 10024 always hide it. hidePackShot
 * cancels the stored load job before fading the overlay, and detaching from the window cancels the
 * scope's job.
 */
package tech.galvatix.player.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import tech.galvatix.player.R
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.model.UmaAdditionalContentParams

/**
 * Packshot player component. When additional content is loaded and it is not started automatically
 * (neither [BaseUmaConfig] playWhenReady nor [UmaAdditionalContentParams.shouldAutoStart]),
 * it shows the image from [Appearance.thumbnailImageUrl] and hides it when the content ends
 * or the additional content starts playing.
 */

internal class PackshotView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val config: BaseUmaConfig
) : FrameLayout(context, attrs, defStyleAttr), InternalPlayerEventListener, PlayerEventListener, VisualComponent {

    /**
     * A supervisor job keeps one failed load from cancelling the scope. Cancelling this job on
     * detach also stops the IO scope built on it.
     */
    private val job: CompletableJob by lazy { SupervisorJob() }
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + job) }
    private var packShotUrl: String? = null
    private var packshotView: View? = null
    private var endEvent: Int? = null
    private var asyncLoader: Job? = null

    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    override val playerEvents: IntArray = arrayOf(
        4,
        16,
        11,
        13
    ).toIntArray()

    override val componentEvents: IntArray = intArrayOf(10024)

    @Suppress("ComplexCondition", "NestedBlockDepth")
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // additional content loaded
            4 -> {
                // Without additional-content params the event is ignored and no state changes.
                val adParams = data?.get(15) as? UmaAdditionalContentParams ?: return
                val appearance = data.get(24) as? Appearance
                // A non-null playWhenReady overrides the content's own flag. For example,
                // playWhenReady false with shouldAutoStart true still shows the packshot.
                val shouldAutoStart = config.playWhenReady ?: adParams.shouldAutoStart
                packShotUrl = appearance?.thumbnailImageUrl
                if (!shouldAutoStart) {
                    // Makes event 11 the event that hides this packshot.
                    endEvent = 11
                    // With a null or empty URL, no overlay is added and no fade-in runs.
                    if (!packShotUrl.isNullOrEmpty()) {
                        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        val imageView = ImageView(context)
                        packshotView = RelativeLayout(context).apply {
                            addView(imageView, params)
                            val backgroundColor = ContextCompat.getColor(context, R.color.uma_black)
                            setBackgroundColor(backgroundColor)
                        }.also { addView(it, if (childCount == 0) 0 else 1, params) }

                        // The job is kept so hidePackShot can cancel a load that has not finished.
                        // A failed load removes the overlay directly.
                        asyncLoader = packShotUrl?.let { url ->
                            with(Utils) {
                                url.loadBitmap(
                                    scope = ioScope,
                                    onSuccess = imageView::setImageBitmap,
                                    onError = { removeView(packshotView) }
                                )
                            }
                        }
                        // Fades this whole frame from 0 to 1 over 500 ms, whereas hidePackShot
                        // fades only the overlay.
                        alpha = 0F
                        animate()
                            .alpha(1f)
                            .setDuration(500L)
                    }
                }
            }

            11 -> {
                if (endEvent == 11) {
                    hidePackShot()
                }
            }

            13 -> {
                hidePackShot()
            }

            16 -> {
                if (endEvent == 16) {
                    hidePackShot()
                }
            }

            10024 -> {
                hidePackShot()
            }
        }
    }

    /**
     * Fades the overlay out over 500 ms and removes it when the animation ends. The reference
     * stays set afterwards, and removeView does nothing for a view that is no longer a child.
     */
    fun hidePackShot() {
        asyncLoader?.cancel()
        packshotView?.let { view ->
            view.animate()
                .alpha(0F)
                .withEndAction { removeView(view) }
                .setDuration(500L)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops any loads that are still running when the view leaves the
        // window.
        job.cancel()
        super.onDetachedFromWindow()
    }
}
