/*
 * A full-size overlay that shows a thumbnail over the player when the content will not start
 * playing by itself, and removes it on later events. On event 4 it reads content params and
 * appearance from the bundle and decides autoplay. When autoplay is off, it inserts a black
 * RelativeLayout holding an ImageView and starts loading the bitmap on an IO coroutine scope. The
 * fields currentView and job carry that state to hidePackshot, which events 11, 13, 16, 19 and
 * 10066 call. Detaching from the window cancels the scope's parent job.
 */
package tech.galvatix.player.internal.feature.packshot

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
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Класс [FrameLayout], который реализует следующую логику:
 * - если для [UmaAdditionalContentParams.shouldAutoStart] == false и установлен packshot
 * - проигрывание контента на паузе
 *
 * Для корректного отображения packshot обязательно необходимо передать [UmaAdditionalContentParams]
 * (используется для корректного отображения / скрытия packshot)
 */
internal class PackshotView : FrameLayout, InternalPlayerEventListener, PlayerEventListener, VisualComponent {

    /**
     * Overwritten on every event 4 that carries content params, and becomes null when the bundle
     * has no Appearance.
     */
    private var thumbnailUrl: String? = null

    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    /**
     * Each code listed here and in componentEvents has its own branch in onEvent.
     */
    override val playerEvents = intArrayOf(4, 16, 11, 13, 19)
    override val componentEvents: IntArray = intArrayOf(10066)

    private val config: BaseUmaConfig

    /**
     * Set to 11 only when the packshot is shown, and checked by the 11 and 16 branches before they
     * hide it.
     */
    private var currentEvent: Int? = null
    private var job: Job? = null
    /**
     * Created lazily on first use, so no job or scope exists until a thumbnail loads or the view
     * detaches. SupervisorJob keeps one failed child from cancelling the parent.
     */
    private val jobHolder: Lazy<CompletableJob> = lazy {
        SupervisorJob()
    }
    private val scope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(jobHolder.value + Dispatchers.IO)
    }
    /**
     * The most recently added overlay. It is not cleared after removal.
     */
    var currentView: View? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        config: BaseUmaConfig,
    ) : super(context, attrs, defStyleAttr) {
        this.config = config
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                val umaAdditionalContentParams = data?.get(19) as? UmaAdditionalContentParams
                if (umaAdditionalContentParams != null) {
                    val appearanceProperties = data?.get(28) as? Appearance
                    // A non-null config.playWhenReady overrides the content params. For example,
                    // playWhenReady = false with shouldAutoStart = true gives isAutoPlay = false,
                    // so the packshot is shown.
                    val isAutoPlay: Boolean = config.playWhenReady
                        ?: umaAdditionalContentParams.shouldAutoStart
                    thumbnailUrl = appearanceProperties?.thumbnailImageUrl
                    if (!isAutoPlay) {
                        visibility = View.VISIBLE
                        currentEvent = 11
                        val thumbnail = thumbnailUrl
                        // Returns before adding an overlay. The view stays VISIBLE and
                        // currentEvent stays 11, so a later event 11 still sets it to GONE.
                        if (thumbnail == null || thumbnail.isEmpty()) return
                        val layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                        val displayImageView = ImageView(context)
                        val relativeLayout = RelativeLayout(context).apply {
                            addView(displayImageView, layoutParams)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.uma_black))
                        }
                        currentView = relativeLayout
                        // With no children the overlay goes in at index 0. Otherwise it goes in at
                        // index 1, so it is drawn over the first child but under any later ones.
                        addView(
                            relativeLayout,
                            if (childCount == 0) 0 else 1,
                            layoutParams,
                        )
                        // The second callback removes whatever currentView holds when it runs.
                        job = thumbnailUrl?.let { url ->
                            with(Utils) {
                                url.loadBitmap(
                                    scope.value,
                                    { bitmap -> displayImageView.setImageBitmap(bitmap) },
                                    { removeView(currentView) },
                                )
                            }
                        }
                        // Fades the whole PackshotView in over 500 ms.
                        alpha = 0f
                        animate()
                            .alpha(1f)
                            .setDuration(500L)
                    }
                }
            }
            // Also sets GONE, but only when event 4 showed the packshot.
            11 -> if (currentEvent == 11) {
                visibility = View.GONE
                hidePackshot()
            }
            13 -> {
                hidePackshot()
            }
            16 -> if (currentEvent == 16) {
                hidePackshot()
            }
            // These events hide the packshot with no condition.
            19,
            10066,
                -> {
                hidePackshot()
            }
        }
    }

    /**
     * Tolerates a null job and a null currentView, so events that arrive before any overlay exists
     * just set the view to GONE.
     */
    private fun hidePackshot() {
        // Cancels the pending thumbnail load before the overlay is removed.
        job?.cancel()

        removeView(currentView)
        currentView
            ?.animate()
            ?.alpha(0f)
            ?.withEndAction { removeView(currentView) }
            ?.setDuration(500L)
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // Reading .value creates the SupervisorJob if it was never used. Cancelling it stops every
        // load launched in the scope.
        jobHolder.value.cancel()
        job?.cancel()
        super.onDetachedFromWindow()
    }
}
