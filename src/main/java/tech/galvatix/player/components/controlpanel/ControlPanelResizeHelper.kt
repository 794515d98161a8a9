/*
 * Switches the player's control panel between its usual and fullscreen look by re-applying
 * drawables, tint colours, padding and pixel sizes from dimension resources to each widget. Most
 * widgets have a pair of extension functions, one per mode, that differ only in which drawable and
 * dimension resources they read, so a caller changes mode by calling the matching member of each
 * pair. Colours pass through getWidgetColor or getSeekBarColor, which can replace the caller's
 * colour with white (-1) depending on the paintableElements value. The two ConstraintSet functions
 * move the time labels beside or above the seek bar, and each overwrites sides the other sets. The
 * object keeps no state; every result is written straight into the passed views.
 */
package tech.galvatix.player.components.controlpanel

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import tech.galvatix.player.R
import tech.galvatix.player.common.presentation.view.widget.BufferedSeekBarDrawable
import tech.galvatix.player.common.presentation.view.widget.ProgressSeekBarDrawable
import tech.galvatix.player.common.presentation.view.widget.UmaImageView
import tech.galvatix.player.common.presentation.view.widget.UmaSeekBar
import tech.galvatix.player.common.utils.extension.tint
import tech.galvatix.player.common.utils.getDimen
import tech.galvatix.player.pub.component.PaintableElement

/**
 * Helper object to resize control panel elements by changing constraints,
 * layout and tint of widgets according to current fullscreen state.
 */
internal object ControlPanelResizeHelper {

    // The lower (background) layer becomes white when the seek bar element is paintable.
    fun getSeekBarColor(color: Int, paintableElements: Int?, isTopLayer: Boolean): Int {
        // Only the lower layer can be switched to white; with isTopLayer true the function always
        // returns color, so in both seek bar setups below the filled colour equals the caller's
        // colour. Example: color red with element 8 listed and isTopLayer false gives -1; the same
        // call with isTopLayer true gives red.
        return if (PaintableElement.contains(paintableElements, 8) && !isTopLayer) -1 else color
    }

    // White is used when the element is not listed among the paintable elements.
    fun getWidgetColor(color: Int, paintableElement: Int, paintableElements: Int?): Int {
        // A null paintableElements means no restriction, so color is returned unchanged; only a
        // non-null value lacking the element forces -1. Example: element 2 with null gives color,
        // with a value that does not contain 2 gives -1.
        return if (paintableElements != null && !PaintableElement.contains(paintableElements, paintableElement)) -1 else color
    }

    /**
     * Places the passed-time label before the seek bar and the left-time label after it, each
     * separated by the same padding dimension, and centres both labels vertically by tying their
     * top and bottom to the seek bar's top and bottom. It undoes setTimeOverTimeline because
     * connect replaces any earlier anchor on the same side; the seek bar's bottom anchor is left
     * as it was.
     */
    fun ConstraintLayout.setTimeOnEdgesOfTimeline() {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the sides touched below change
        // when applyTo runs.
        constraintSet.clone(this)
        val padding = resources.getDimensionPixelOffset(R.dimen.uma_button_container_padding_margin)
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.START, R.id.uma_passed_time_text, ConstraintSet.END, padding)
        constraintSet.connect(R.id.uma_passed_time_text, ConstraintSet.TOP, R.id.uma_seek_bar, ConstraintSet.TOP)
        constraintSet.connect(R.id.uma_passed_time_text, ConstraintSet.BOTTOM, R.id.uma_seek_bar, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.END, R.id.uma_left_time_text, ConstraintSet.START, padding)
        constraintSet.connect(R.id.uma_left_time_text, ConstraintSet.TOP, R.id.uma_seek_bar, ConstraintSet.TOP)
        constraintSet.connect(R.id.uma_left_time_text, ConstraintSet.BOTTOM, R.id.uma_seek_bar, ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)
    }

    /**
     * Lifts both labels above the top guideline and lets the seek bar span from the start
     * guideline to the end guideline with zero margin, pinned to the parent's bottom.
     */
    fun ConstraintLayout.setTimeOverTimeline() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(R.id.uma_passed_time_text, ConstraintSet.BOTTOM, R.id.uma_top_guideline, ConstraintSet.TOP)
        constraintSet.connect(R.id.uma_left_time_text, ConstraintSet.BOTTOM, R.id.uma_top_guideline, ConstraintSet.TOP)
        // The top anchors must be cleared because setTimeOnEdgesOfTimeline ties them to the seek
        // bar; a label anchored both to the seek bar top and above the guideline would be pulled
        // between the two.
        constraintSet.clear(R.id.uma_passed_time_text, ConstraintSet.TOP)
        constraintSet.clear(R.id.uma_left_time_text, ConstraintSet.TOP)
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.START, R.id.uma_start_guideline, ConstraintSet.START, 0)
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.END, R.id.uma_end_guideline, ConstraintSet.END, 0)
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)
    }

    /**
     * Shared tail of both seek bar setups; it must run after progressDrawable is replaced so the
     * new drawable receives the current progress instead of keeping its own initial state.
     */
    fun UmaSeekBar.update(color: Int) {
        setPadding(0, 0, 0, 0)
        thumb?.let { DrawableCompat.setTint(it, color) }
        // Re-applies the current progress to the progress drawable.
        val progress = progress
        (progressDrawable as ProgressSeekBarDrawable?)?.setPercentage(progress)
        // Clears the offset the thumb may extend past the track, matching the zero padding set
        // above.
        thumbOffset = 0
    }

    /**
     * Builds fresh background and progress drawables at the fullscreen height on every call, so
     * colour changes and mode changes both go through this path. It differs from
     * updateSeekBarForUsualScreen only in the thumb drawable, the height and the bottom margin
     * resources.
     */
    fun UmaSeekBar.updateSeekBarForFullscreen(color: Int, paintableElements: Int?) {
        thumb = ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_with_extended_touch_area_fullscreen)
        val progressSeekBarHeight = getDimen(R.dimen.uma_seek_bar_height_fullscreen_mode)

        val seekBarFilledColor = getSeekBarColor(color, paintableElements, true)
        // The lower layer may turn white through getSeekBarColor with isTopLayer false, while the
        // filled part keeps the caller's colour.
        background = BufferedSeekBarDrawable(getSeekBarColor(color, paintableElements, false), progressSeekBarHeight).apply {
            // Drawable alpha runs from 0 to 255, so 128 draws the lower layer at about half
            // opacity.
            alpha = 128
        }
        // ProgressSeekBarDrawable takes the thumb's intrinsic height, so the thumb has to be
        // assigned before this line.
        progressDrawable = ProgressSeekBarDrawable(seekBarFilledColor, progressSeekBarHeight, thumb.intrinsicHeight)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The margin is only changed when the params support margins; otherwise the safe cast
            // yields null and this block is skipped.
            bottomMargin = getDimen(R.dimen.uma_seek_bar_bottom_margin_fullscreen)
        }
        // Passes the filled colour, so the thumb is tinted like the progress part and not like the
        // possibly white lower layer.
        update(seekBarFilledColor)
    }

    fun UmaSeekBar.updateSeekBarForUsualScreen(color: Int, paintableElements: Int?) {
        thumb = ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_with_extended_touch_area)
        val progressSeekBarHeight = getDimen(R.dimen.uma_seek_bar_height)

        val seekBarFilledColor = getSeekBarColor(color, paintableElements, true)
        background = BufferedSeekBarDrawable(getSeekBarColor(color, paintableElements, false), progressSeekBarHeight).apply {
            alpha = 128
        }
        progressDrawable = ProgressSeekBarDrawable(seekBarFilledColor, progressSeekBarHeight, thumb.intrinsicHeight)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = getDimen(R.dimen.uma_seek_bar_bottom_margin)
        }
        update(seekBarFilledColor)
    }

    /**
     * Tints with the caller's colour unless paintableElements is non-null and lacks element 256,
     * in which case it uses -1, then resizes both dimensions; the layoutParams?. calls skip the
     * resize when the view has no params yet.
     */
    fun ProgressBar.updateForFullscreen(color: Int, paintableElements: Int?) {
        tint(getWidgetColor(color, 256, paintableElements))
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height_fullscreen_mode)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width_fullscreen_mode)
    }

    fun ProgressBar.updateForUsualScreen(color: Int, paintableElements: Int?) {
        tint(getWidgetColor(color, 256, paintableElements))
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width)
    }

    /**
     * Only the left padding is set and the other three sides are forced to zero; the width changes
     * while the height stays as it was.
     */
    fun View.updateLiveImageForUsualScreen() {
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_live_image_left_padding), 0, 0, 0)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_live_image_width)
    }

    fun View.updateLiveImageForFullscreen() {
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_live_image_left_padding_fullscreen_mode), 0, 0, 0)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_live_image_width_fullscreen_mode)
    }

    /**
     * Prev and next buttons share element 2 for the colour decision and the same size resources;
     * only the drawable differs.
     */
    fun UmaImageView.updatePrevImageForUsualScreen(color: Int, paintableElements: Int?) {
        val prevColor = getWidgetColor(color, 2, paintableElements)
        setColoredImage(R.drawable.uma_ic_prev, prevColor)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_width)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_height)
    }

    fun UmaImageView.updatePrevImageForFullscreen(color: Int, paintableElements: Int?) {
        val prevColor = getWidgetColor(color, 2, paintableElements)
        setColoredImage(R.drawable.uma_ic_prev_fullscreen, prevColor)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_width_fullscreen_mode)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_height_fullscreen_mode)
    }

    fun UmaImageView.updateNextImageForUsualScreen(color: Int, paintableElements: Int?) {
        val nextColor = getWidgetColor(color, 2, paintableElements)
        setColoredImage(R.drawable.uma_ic_next, nextColor)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_width)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_height)
    }

    fun UmaImageView.updateNextImageForFullscreen(color: Int, paintableElements: Int?) {
        val nextColor = getWidgetColor(color, 2, paintableElements)
        setColoredImage(R.drawable.uma_ic_next_fullscreen, nextColor)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_width_fullscreen_mode)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_image_height_fullscreen_mode)
    }

    /**
     * getDimension already returns pixels after density scaling, so the size is passed with
     * COMPLEX_UNIT_PX; the single-argument setTextSize would treat the number as sp and scale it
     * again.
     */
    fun TextView.updatePassedTime(forFullscreen: Boolean) {
        val textSize = if (forFullscreen) {
            resources.getDimension(R.dimen.uma_video_time_text_size_fullscreen_mode)
        } else {
            resources.getDimension(R.dimen.uma_video_time_text_size)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Same sizing rule as updatePassedTime, applied to the other time label.
     */
    fun TextView.updateLeftTime(forFullscreen: Boolean) {
        val textSize = if (forFullscreen) {
            resources.getDimension(R.dimen.uma_video_time_text_size_fullscreen_mode)
        } else {
            resources.getDimension(R.dimen.uma_video_time_text_size)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Fullscreen shows the exit drawable and usual mode the enter drawable; both are coloured
     * through element 128.
     */
    fun UmaImageView.updateFullscreenImageForFullscreen(color: Int, paintableElements: Int?) {
        val fullscreenImageColor = getWidgetColor(color, 128, paintableElements)
        setColoredImage(R.drawable.uma_ic_fullscreen_exit, fullscreenImageColor)
    }

    fun UmaImageView.updateFullScreenImageForUsualScreen(color: Int, paintableElements: Int?) {
        val fullscreenImageColor = getWidgetColor(color, 128, paintableElements)
        setColoredImage(R.drawable.uma_ic_fullscreen_enter, fullscreenImageColor)
    }

    // centralButtonState: 0 - play, 1 - pause, 2 - repeat.
    fun UmaImageView.updateCentralViewForFullscreen(centralButtonState: Int, color: Int, paintableElements: Int?) {
        // The circular background is shown for play and pause and removed for repeat. A state
        // outside 0 to 2 still gets the circle background, but no branch below runs, so the image,
        // padding and size stay as they were.
        background = if (centralButtonState != 2) {
            ContextCompat.getDrawable(context, R.drawable.uma_circle_play_background_shape_fullscreen_mode)
        } else {
            null
        }
        when (centralButtonState) {
            0 -> {
                switchToPlayButtonForFullscreen(color, paintableElements)
            }
            1 -> {
                switchToPauseButtonForFullscreen(color, paintableElements)
            }
            2 -> {
                switchToRepeatButtonForFullscreen(color, paintableElements)
            }
        }
    }

    // centralButtonState: 0 - play, 1 - pause, 2 - repeat.
    fun UmaImageView.updateCentralViewForUsualScreen(centralButtonState: Int, color: Int, paintableElements: Int?) {
        // Mirrors updateCentralViewForFullscreen with the usual-size resources; background and
        // image are both set in one call, so they never disagree about the state.
        background = if (centralButtonState != 2) {
            ContextCompat.getDrawable(context, R.drawable.uma_circle_play_background_shape)
        } else {
            null
        }
        when (centralButtonState) {
            0 -> {
                switchToPlayButtonForUsualScreen(color, paintableElements)
            }
            1 -> {
                switchToPauseButtonForUsualScreen(color, paintableElements)
            }
            2 -> {
                switchToRepeatButtonForUsualScreen(color, paintableElements)
            }
        }
    }

    /**
     * Pause, play and repeat all use element 1 for the colour decision. Padding is reset to zero
     * because the same view may previously have shown the play icon with its left padding.
     */
    fun UmaImageView.switchToPauseButtonForUsualScreen(color: Int, paintableElements: Int?) {
        val pauseColor = getWidgetColor(color, 1, paintableElements)
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_ic_pause, pauseColor)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_center_pause_button_height)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_center_pause_button_width)
    }

    fun UmaImageView.switchToPauseButtonForFullscreen(color: Int, paintableElements: Int?) {
        val pauseColor = getWidgetColor(color, 1, paintableElements)
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_ic_pause_fullscreen, pauseColor)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_center_pause_button_height_fullscreen)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_center_pause_button_width_fullscreen)
    }

    /**
     * Only the play icon gets a left padding, taken from a dimension resource; the pause and
     * repeat switches clear it again.
     */
    fun UmaImageView.switchToPlayButtonForUsualScreen(color: Int, paintableElements: Int?) {
        val playColor = getWidgetColor(color, 1, paintableElements)
        setColoredImage(R.drawable.uma_ic_play, playColor)
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_play_image_padding), 0, 0, 0)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_center_play_button_height)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_center_play_button_width)
    }

    fun UmaImageView.switchToPlayButtonForFullscreen(color: Int, paintableElements: Int?) {
        val playColor = getWidgetColor(color, 1, paintableElements)
        setColoredImage(R.drawable.uma_ic_play_fullscreen, playColor)
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_play_image_fullscreen_padding), 0, 0, 0)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_center_play_button_height_fullscreen)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_center_play_button_width_fullscreen)
    }

    fun UmaImageView.switchToRepeatButtonForUsualScreen(color: Int, paintableElements: Int?) {
        val repeatColor = getWidgetColor(color, 1, paintableElements)
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_ic_repeat, repeatColor)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width)
    }

    fun UmaImageView.switchToRepeatButtonForFullscreen(color: Int, paintableElements: Int?) {
        val repeatColor = getWidgetColor(color, 1, paintableElements)
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_ic_repeat_fullscreen, repeatColor)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height_fullscreen)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width_fullscreen)
    }

    /**
     * Every ImageView child receives the same outer width and height while other child types are
     * left alone; the container itself gets right padding only.
     */
    fun View.updateButtonContainerForFullscreen() {
        setPadding(0, 0, getDimen(R.dimen.uma_button_container_padding_margin), 0)
        val buttonWidth = getDimen(R.dimen.uma_bottom_buttons_width_outer)
        val buttonHeight = getDimen(R.dimen.uma_bottom_buttons_height_outer)
        (this as? ViewGroup)?.children?.toList()?.filterIsInstance<ImageView>()?.forEach { view ->
            view.layoutParams.width = buttonWidth
            view.layoutParams.height = buttonHeight
        }
    }

    /**
     * Clears the padding set for fullscreen and gives four known buttons their own widths with a
     * common height; children whose id matches none of them keep their current size.
     */
    fun View.updateButtonContainerForUsualScreen() {
        setPadding(0, 0, 0, 0)
        (this as? ViewGroup)?.children?.toList()?.forEach { view ->
            when (view.id) {
                R.id.uma_subtitle_image -> {
                    view.layoutParams.width = view.getDimen(R.dimen.uma_subtitle_image_width_outer)
                    view.layoutParams.height = view.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_quality_image -> {
                    view.layoutParams.width = view.getDimen(R.dimen.uma_quality_image_width_outer)
                    view.layoutParams.height = view.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_show_pip_image -> {
                    view.layoutParams.width = view.getDimen(R.dimen.uma_pip_image_width_outer)
                    view.layoutParams.height = view.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_fullscreen_image -> {
                    view.layoutParams.width = view.getDimen(R.dimen.uma_fullscreen_width_outer)
                    view.layoutParams.height = view.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
            }
        }
    }
}
