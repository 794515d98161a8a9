/*
 * Draws mid-roll ad marks as bitmaps in a strip that follows a TV seek bar on screen. Events drive
 * it: a bundle event supplies the seek bar, horizontal bounds and height and triggers dot
 * recalculation, progress events store the played percentage, and other events hide the strip,
 * suppress it or disable it for good. Dot positions and progress are both kept as percentages of
 * the duration, so onDraw multiplies them by one hundredth of the measured width and draws only
 * the marks still ahead of playback. onDraw moves the view to the seek bar's screen position on
 * every frame and requests the next draw itself.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.leanback.widget.SeekBar
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.feature.ads.midroll.MidrollResolver
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

internal open class BaseTvProgressDotsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PlayerHolder, InternalPlayerEventListener, PlayerEventListener,
    VisualComponent, Component {

    /**
     * Dot positions as percentages of the duration, rebuilt by updateDots; null until midrolls are
     * first read.
     */
    private var dotPositions: DoubleArray? = null
    /**
     * Played share in whole percent, set by updateProgress and compared against each dot so that
     * marks already passed are not drawn.
     */
    private var progressPercent = 0
    private var seekBar: View? = null
    /**
     * Set by events 10041 and 10057 and cleared by 10042 and 10058; while set, bundle and event 10
     * updates are ignored, but progress still updates.
     */
    private var suppressed = false
    /**
     * Horizontal bounds from the bundle: their difference becomes the view width, and startX
     * becomes the view's x in onDraw.
     */
    private var startX = 0
    private var endX = 0

    override lateinit var playerController: PlayerController

    /**
     * Bitmap for dot
     */
    private val markBitmap: Bitmap? =
        valvovia.N9.c.b(context, R.drawable.uma_midroll_mark)?.let { valvovia.K1.b.a(it, 0, 0, 7) }

    /**
     * Bitmap for dot in fullscreen mode
     */
    private val fullscreenMarkBitmap: Bitmap? =
        valvovia.N9.c.b(context, R.drawable.uma_midroll_mark_fullscreen)?.let { valvovia.K1.b.a(it, 0, 0, 7) }


    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

    /**
     * Player events handled in onEvent: 17 carries progress, 40 disables the component and 10
     * recalculates the dots.
     */
    override val playerEvents = intArrayOf(17, 40, 10)
    override val componentEvents = intArrayOf(
        10019,
        10020,
        11006,
        10052,
        10041,
        10042,
        10057,
        10058
    )

    /**
     * Флаг готовности компонента. Сбрасывается при событии 40, после чего параметры
     * из бандла больше не применяются.
     */
    private var ready = true

    /**
     * Пересчитывает позиции точек для mid-roll, которые ещё не были отправлены и должны
     * отображаться в навигации, относительно длительности видео.
     */
    private fun updateDots() {
        // The layout is inflated into an emptied container each time, so repeated calls do not
        // stack copies of it.
        removeAllViews()
        visibility = View.VISIBLE
        inflate(context, R.layout.uma_dots_seekbar, this)

        val videoDuration = playerController.duration
        var hasDots = false
        // Only midrolls that are not yet sent and are marked for navigation become dots; a start
        // of 30 against a duration of 120000 gives 30 * 100 / 120000 * 1000 = 25, a dot at a
        // quarter of the width.
        MidrollResolver.localMidrolls?.let { midrolls ->
            val positions = midrolls
                .filterNot { it.isSended || !it.showNavigation }
                .map { it.startTime * 100 / videoDuration * 1000 }
                .toDoubleArray()
            dotPositions = positions
            invalidate()
            hasDots = positions.isNotEmpty()
        }
        // With no dots left the view skips onDraw; when localMidrolls is null, hasDots stays
        // false, so drawing is turned off while the old positions are kept.
        setWillNotDraw(!hasDots)
    }

    private fun updateProgress(eventBundle: EventBundle?) {
        (eventBundle?.get(25) as? Long)?.let {
            // Turns bundle key 25 into a whole percent: 60000 of 120000 gives 50. A missing or
            // non-Long value keeps the old percentage but still redraws.
            progressPercent = (it.toFloat() / playerController.duration * 100).toInt()
        }
        invalidate()
    }

    /**
     * Возвращает bitmap для точки, когда seek bar не в фокусе. Может быть переопределён.
     *
     * @return [Bitmap] для точки на экране
     */
    protected open fun getMarkBitmap(): Bitmap? = markBitmap

    /**
     * Возвращает bitmap для точки, когда seek bar в фокусе. Может быть переопределён.
     *
     * @return [Bitmap] для точки на экране в полноэкранном режиме
     */
    protected open fun getFullscreenMarkBitmap(): Bitmap? = fullscreenMarkBitmap

    /**
     * Default offset is half the top padding; onDraw draws the focused bitmap one pixel above it
     * and the other bitmap one pixel below.
     */
    protected open fun getDotOffsetY(): Float = getDimen(R.dimen.uma_dots_bar_padding_top) / 2f

    /**
     * Lets subclasses attach their own bar directly instead of through bundle key 11000.
     */
    protected fun setSeekBar(seekBar: RedesignedSeekBar) {
        this.seekBar = seekBar
    }

    /**
     * Применяет параметры из бандла: seek bar, границы по X и высоту, после чего
     * пересчитывает точки.
     */
    protected open fun applyBundle(eventBundle: EventBundle?) {
        (eventBundle?.get(11000) as? SeekBar)?.let { seekBar = it }
        (eventBundle?.get(11002) as? Int)?.let { startX = it }
        (eventBundle?.get(11001) as? Int)?.let { endX = it }
        (eventBundle?.get(11003) as? Int)?.let { layoutParams.height = it }

        // layoutParams must already be set, since height and width are written into them; startX
        // 100 and endX 1820 give a width of 1720. Keys missing from the bundle keep their earlier
        // values.
        layoutParams.width = endX - startX

        updateDots()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10019 -> if (!suppressed && ready) applyBundle(data)
            10041,
            10057 -> {
                // Lifting suppression with 10042 or 10058 does not restore visibility; the view
                // stays hidden until a bundle or event 10 reaches updateDots.
                suppressed = true
                visibility = View.GONE
                seekBar = null
            }

            10042,
            10058 -> suppressed = false

            10 -> if (!suppressed && ready) updateDots()

            // Hides without suppressing, so the next bundle or event 10 shows the dots again.
            10052,
            10020 -> {
                visibility = View.GONE
                seekBar = null
            }

            40 -> {
                // ready is never set back to true, so after event 40 only progress updates still
                // take effect.
                ready = false
                visibility = View.GONE
                seekBar = null
            }

            17,
            11006 -> updateProgress(data)
        }
    }

    final override fun onDetachedFromWindow() {
        seekBar = null

        super.onDetachedFromWindow()
    }

    final override fun onDraw(canvas: Canvas) {
        // Each frame the strip is placed at startX and at the seek bar's screen y plus padding, so
        // it tracks the bar as the bar moves.
        x = startX.toFloat()
        val dotsViewYPadding = getDimen(R.dimen.uma_dots_bar_padding_y)
        val seekBarLocation = IntArray(2)
        seekBar?.getLocationOnScreen(seekBarLocation)
        y = (seekBarLocation[1] + dotsViewYPadding).toFloat()

        super.onDraw(canvas)

        if (isVisible()) {
            // One percent of the width: a width of 1720 gives a stepSize of 17.2, so a dot at 25
            // is drawn at x 430. Nothing is drawn without a seek bar, and the focused bitmap is
            // used while the bar has focus.
            val stepSize: Double = measuredWidth / 100.0

            dotPositions?.let {
                if (it.isNotEmpty()) {
                    seekBar?.let { bar ->
                        if (bar.isFocused) getFullscreenMarkBitmap()?.let { bitmap ->
                            it
                                .filter { position -> progressPercent < position.toInt() }
                                .forEach { position ->
                                    canvas.drawBitmap(
                                        bitmap,
                                        (stepSize * position).toFloat(),
                                        getDotOffsetY() - 1,
                                        null
                                    )
                                }
                        } else getMarkBitmap()?.let { bitmap ->
                            it
                                .filter { position -> progressPercent < position.toInt() }
                                .forEach { position ->
                                    canvas.drawBitmap(
                                        bitmap,
                                        (stepSize * position).toFloat(),
                                        getDotOffsetY() + 1,
                                        null
                                    )
                                }
                        }
                    }
                }
            }
        }


        // Requests another draw every time, so the view keeps redrawing and re-reading the seek
        // bar location.
        invalidate()
    }

    private fun isVisible(): Boolean {
        // A zero width means no dots. With no seek bar the location stays 0, so the result depends
        // only on the padding.
        if (measuredWidth <= 0) return false
        val dotsViewYPadding = getDimen(R.dimen.uma_dots_bar_padding_y)
        val seekBarLocation = IntArray(2)
        seekBar?.getLocationOnScreen(seekBarLocation)
        return seekBarLocation[1] + dotsViewYPadding > 0
    }
}
