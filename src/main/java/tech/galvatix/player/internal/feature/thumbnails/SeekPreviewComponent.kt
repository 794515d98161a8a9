/*
 * Shows a thumbnail preview with a time label above the player's seek bar while the user drags it.
 * Component event 10021 opens a preview session: it stores the position (in thousandths), sets the
 * time text, moves the view over the seek bar and asks the presenter for a frame. The frame then
 * arrives in onImageFetched or onLoadError. Event 10036 closes the session, seeks the player and
 * hides the view. seekBarStart and seekBarEnd are shared state, so updateSeekBarBounds must run
 * before positionPreviewAt. Screen-state and video-size events resize the image, text and margins
 * through applyLayoutForScreenState.
 */
package tech.galvatix.player.internal.feature.thumbnails

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import java.util.Date
import kotlin.math.round
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Preview view that listens to player and component events; the init block at the end inflates its
 * layout and leaves it GONE until a thumbnail is first shown.
 */
@Suppress("TooManyFunctions")
internal open class SeekPreviewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    componentEventManager: ComponentEventManager? = null
) : BaseSeekPreviewComponent(context, attrs, defStyleAttr), PlayerEventListener, VisualComponent {
    private val eventManager: ComponentEventManager? = componentEventManager

    /**
     * Player event ids this view subscribes to; onEvent handles each of them by number.
     */
    private val playerEventIds = intArrayOf(
        27,
        28,
        10018,
        4
    )

    override fun getPlayerEvents(): IntArray = playerEventIds

    /**
     * Built once during construction: the base class's component events plus the two
     * preview-session events handled in onEvent.
     */
    private val componentEventIds = super.getComponentEvents() + intArrayOf(
        10021,
        10036
    )

    override fun getComponentEvents(): IntArray = componentEventIds

    /**
     * Builds new params on every access, sized by the image width and the base component height
     * and anchored to the parent's bottom edge.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        val width = getDimen(this@SeekPreviewComponent, R.dimen.uma_seek_thumb_image_width)
        val height = getDimen(this@SeekPreviewComponent, R.dimen.uma_seek_thumb_component_height)
        val lp = FrameLayout.LayoutParams(width, height)
        lp.gravity = Gravity.BOTTOM
        lp.bottomMargin = getDimen(this@SeekPreviewComponent, R.dimen.uma_seek_thumb_margin_bottom)
        return lp
    }

    /**
     * Paints the source through a clamped shader into a new bitmap of the same size, so only the
     * rounded rectangle is filled and the corners stay empty. Returns null when the source has no
     * config.
     */
    private fun createRoundedBitmap(bitmap: Bitmap, radius: Float): Bitmap? {
        val rounded = bitmap.config?.let { Bitmap.createBitmap(bitmap.width, bitmap.height, it) }
        val canvas = rounded?.let { Canvas(it) }
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas?.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        return rounded
    }

    /**
     * Moves the preview horizontally to [position] (in thousandths of the seek bar),
     * keeping it inside the seek bar bounds widened by [SEEK_BAR_BIAS] on both sides.
     */
    @Suppress("MagicNumber")
    private fun positionPreviewAt(position: Int) {
        // Example: seekBarStart 100.4 and seekBarEnd 900.6 give 97 and 904. Position 400 with
        // width 160 gives round(400*807/1000)=323, minus 80, plus 97 = 340.
        val correctedLeftProgress = round(seekBarStart) - SEEK_BAR_BIAS
        val correctedRightProgress = round(seekBarEnd) + SEEK_BAR_BIAS
        var pendingX = round(position * (correctedRightProgress - correctedLeftProgress) / 1000) -
            layoutParams.width / 2 + correctedLeftProgress
        // The percentage nudges apply only to the listed bands; 411..649 and negative positions
        // are left unchanged. In the example, 400 falls in 231..410, so 340 grows by 2% to 346.8.
        when (position) {
            in 0..200 -> pendingX += (7f / 100) * pendingX
            in 201..230 -> pendingX += (5f / 100) * pendingX
            in 231..410 -> pendingX += (2f / 100) * pendingX
            in 650..900 -> pendingX -= (1f / 100) * pendingX
            in 901..Int.MAX_VALUE -> pendingX -= (2f / 100) * pendingX
        }

        // The clamp keeps the whole view between the widened edges: 346.8 is at least 97 and
        // 346.8+160 is at most 904, so x becomes 346.8.
        x = when {
            pendingX < correctedLeftProgress -> {
                correctedLeftProgress
            }

            pendingX + layoutParams.width > correctedRightProgress -> {
                correctedRightProgress - layoutParams.width
            }

            else -> {
                pendingX
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reads the orientation from the current resources rather than from newConfig.
        // Orientations other than portrait and landscape leave the layout as it is.
        val orientation = resources.configuration.orientation
        if ((orientation == Configuration.ORIENTATION_PORTRAIT) || (orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            applyLayoutForScreenState()
            updateAspectRatio()
        }
    }

    @Suppress("CyclomaticComplexMethod", "MagicNumber")
    private fun applyLayoutForScreenState() {
        // The three branches differ only in which dimension resources they read. Each branch first
        // resets the bounds to 0, so if the seek bar cannot be found the preview is clamped around
        // 0.
        when (ScreenStateResolver.getScreenState()) {
            ScreenState.FULLSCREEN_PORTRAIT -> {
                seekBarEnd = 0f
                seekBarStart = 0f

                updateSeekBarBounds()
                // The position is computed before the height changes below, so it uses the width
                // from the current layout params.
                positionPreviewAt(seekPosition)

                val imageHeight = getDimen(
                    this@SeekPreviewComponent,
                    R.dimen.uma_seek_thumb_image_height_fullscreen_portrait
                )
                val textSize =
                    resources.getDimension(R.dimen.uma_seek_thumb_text_size_fullscreen_portrait)

                presenter.setThumbHeight(imageHeight)
                layoutParams.height =
                    getDimen(this, R.dimen.uma_seek_thumb_component_height_fullscreen_portrait)
                (layoutParams as FrameLayout.LayoutParams).bottomMargin =
                    getDimen(this, R.dimen.uma_seek_thumb_margin_bottom_fullscreen_portrait)
                // The image height and the presenter's thumb height use the same value, so fetched
                // thumbnails match the view.
                imageView?.layoutParams?.height = imageHeight
                timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            ScreenState.FULLSCREEN_LANDSCAPE -> {
                seekBarEnd = 0f
                seekBarStart = 0f

                updateSeekBarBounds()
                positionPreviewAt(seekPosition)

                val imageHeight =
                    getDimen(this@SeekPreviewComponent, R.dimen.uma_seek_thumb_image_height_fullscreen)
                val textSize =
                    resources.getDimension(R.dimen.uma_seek_thumb_text_size_fullscreen)

                presenter.setThumbHeight(imageHeight)
                layoutParams.height =
                    getDimen(this, R.dimen.uma_seek_thumb_component_height_fullscreen)
                (layoutParams as FrameLayout.LayoutParams).bottomMargin =
                    getDimen(this, R.dimen.uma_seek_thumb_margin_bottom_fullscreen)
                imageView?.layoutParams?.height = imageHeight
                timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            else -> {
                seekBarEnd = 0f
                seekBarStart = 0f

                updateSeekBarBounds()

                positionPreviewAt(seekPosition)

                val imageHeight = getDimen(this@SeekPreviewComponent, R.dimen.uma_seek_thumb_image_height)
                val textSize = resources.getDimension(R.dimen.uma_seek_thumb_text_size)

                presenter.setThumbHeight(imageHeight)
                layoutParams.height = getDimen(this, R.dimen.uma_seek_thumb_component_height)
                (layoutParams as FrameLayout.LayoutParams).bottomMargin =
                    getDimen(this, R.dimen.uma_seek_thumb_margin_bottom)

                imageView?.layoutParams?.height = imageHeight
                timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
    }

    /**
     * Has an effect only if a sibling with the seek bar id exists; otherwise the previous bounds
     * stay.
     */
    private fun updateSeekBarBounds() {
        (parent as? ViewGroup)?.findViewById<View>(R.id.uma_seek_bar)?.let { seekBar ->
            val locations = IntArray(2)
            seekBar.getLocationInWindow(locations)
            // Insets each end by half a percent of the width. Example: a bar at window x 40 and
            // width 1000 gives start 45 and end 1035.
            seekBarStart =
                locations[0] + seekBar.width * 0.01f / 2
            seekBarEnd = seekBarStart + seekBar.width - (seekBar.width * 0.01f)
        }
    }

    /**
     * Last position from event 10021, in thousandths; a layout pass reuses it to re-place the
     * preview.
     */
    private var seekPosition: Int = 0

    @Suppress("MagicNumber")
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            27,
            28 -> applyLayoutForScreenState()

            10018 -> {
                // The video size is applied before the layout pass runs.
                onVideoSizeChanged(data)
                applyLayoutForScreenState()
            }

            4 -> {
                // Clears the flag inside this view; onImageFetched sets it again when the next
                // thumbnail arrives.
                hasFirstSuccessThumb = false
            }

            10021 -> {
                // seek position in thousandths of the duration
                val newPosition = data?.get(25) as? Int
                if (newPosition != null) {
                    isPreviewSessionOpen = true
                    seekPosition = newPosition
                    // Scales the player duration by the fraction, e.g. 600000 with 250 gives
                    // 150000. Date reads this as milliseconds, and TimeFormat.forLength picks the
                    // format from that length.
                    val sessionDuration = playerController.duration * seekPosition / 1000
                    val timeFormat = TimeFormat.forLength(sessionDuration.toLong())
                    timeText?.text = timeFormat.format(Date(sessionDuration.toLong()))
                    // The bounds are refreshed on every move so the preview follows the seek bar
                    // if it has shifted.
                    updateSeekBarBounds()
                    positionPreviewAt(seekPosition)
                    presenter.previewPositionChanged(sessionDuration)
                }
            }

            10036 -> {
                val newPosition = data?.get(25) as? Int
                if (newPosition != null) {
                    // Resetting startPreviewSent lets the next session report 120001 again;
                    // clearing the session flag makes thumbnails that arrive late be ignored.
                    startPreviewSent = false
                    isPreviewSessionOpen = false
                    presenter.closePreviewSession()
                    eventManager?.notify(120002)

                    // Uses the same thousandths scaling as event 10021, so the seek lands on the
                    // time the label showed.
                    val correctedPosition = playerController.duration * newPosition / 1000
                    playerController.seek(correctedPosition)
                    if (visibility == View.VISIBLE) hide()
                    updateSeekBarBounds()
                }
            }

            else -> super.onEvent(event, data)
        }
    }

    @Suppress("MagicNumber")
    override fun onImageFetched(image: Bitmap) {
        // Frames that arrive when no session is open are dropped, so the view is not shown again
        // after the seek.
        if (isPreviewSessionOpen) {
            hasFirstSuccessThumb = true
            imageView?.setImageBitmap(createRoundedBitmap(image, thumbCornerRadius))

            // 120001 is sent at most once per session, whether the first result is an image or a
            // load error.
            if (!startPreviewSent) {
                startPreviewSent = true
                eventManager?.notify(120001)
            }

            if (visibility == View.GONE) {
                show()
            }
        }
    }

    @Suppress("MagicNumber")
    override fun onLoadError() {
        imageView?.let { image ->
            if (!startPreviewSent) {
                startPreviewSent = true
                eventManager?.notify(120001)
            }

            val height = image.layoutParams.height
            // The placeholder width follows the image's aspect ratio, e.g. height 90 at 16/9 gives
            // 160.
            val width = (height * aspectRatio).toInt()

            // A black drawable rounded like real thumbnails stands in for the missing frame.
            // Nothing is set if the drawable cannot be loaded.
            ResourcesCompat.getDrawable(image.resources, R.drawable.uma_background_black, null)?.let { drawable ->
                image.setImageBitmap(
                    createRoundedBitmap(
                        bitmap = drawable.toBitmap(
                            width = width,
                            height = height,
                            config = null
                        ),
                        radius = thumbCornerRadius
                    )
                )
            }
        }
        super.onLoadError()
    }

    /**
     * Property initializers run in declaration order during construction, so the radius is ready
     * before any frame can be drawn.
     */
    private val thumbCornerRadius = resources.getDimension(R.dimen.uma_seek_thumb_image_corner_radius)

    init {
        View.inflate(context, R.layout.uma_seek_thumb, this)
        orientation = LinearLayout.VERTICAL
        // Stays hidden until onImageFetched shows it, and 10036 hides it again.
        visibility = View.GONE
    }

    companion object {
        /**
         * Pixels by which the allowed range for the preview extends past each seek bar end.
         */
        const val SEEK_BAR_BIAS = 3
    }
}
