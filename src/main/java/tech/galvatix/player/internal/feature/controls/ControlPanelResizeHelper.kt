/*
 * Resizes, recolors and repositions the player's control-panel widgets for three layouts: the
 * usual screen, fullscreen portrait and fullscreen landscape. Each widget has one extension
 * function per layout, and the caller picks the one that matches the current screen state. Colors
 * pass through getWidgetColor or selectColor, which decide from a paintable-elements value whether
 * a widget takes the caller's color or white. The seek-bar updates all end in styleSeekBar, and
 * the button-container updates send the scale and back buttons through setButtonVisible.
 * setButtonVisible reads the current state from ScreenStateResolver rather than from its caller.
 * Apart from the fixed default set, the object keeps no state of its own.
 */
package tech.galvatix.player.internal.feature.controls

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.tint
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.core.widget.SeekBarDrawable
import tech.galvatix.player.internal.core.widget.UmaImageLabelView
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.internal.core.widget.UmaSeekBar
import tech.galvatix.player.internal.feature.scale.ScaleComponent
import tech.galvatix.player.pub.component.MutableElement

internal object ControlPanelResizeHelper {

    /**
     * Default paintable elements, used when no paintable elements are given.
     */
    private val defaultPaintableElements = longArrayOf(17179869184L)

    /**
     * Returns the caller's color when the element is paintable and white otherwise. When
     * paintableElements is null, membership in defaultPaintableElements decides, so 17179869184L
     * gets the color and 68719476736L gets white. When paintableElements is given, only
     * MutableElement.contains decides, and the defaults play no part.
     */
    fun getWidgetColor(
        color: Int,
        paintableElement: Long,
        paintableElements: Long?,
    ): Int {
        // A non-null value, even one holding no elements, skips the default set completely.
        val isElementPaintable = if (paintableElements == null) {
            // Without explicit paintable elements the defaults decide
            paintableElement in defaultPaintableElements
        } else {
            MutableElement.contains(paintableElements, paintableElement)
        }
        return if (isElementPaintable) color else Color.WHITE
    }

    /**
     * Works the other way round from getWidgetColor: white is chosen only when a set is given, it
     * contains 17179869184L, and the caller is not asking for the progress color. A null set, or
     * isProgress = true, always keeps the caller's color. For example, with a set containing that
     * element, the background call gets WHITE and the progress call gets color.
     */
    private fun selectColor(
        color: Int,
        paintableElements: Long?,
        isProgress: Boolean
    ): Int {
        return if (paintableElements != null &&
            MutableElement.contains(paintableElements, 17179869184L) &&
            !isProgress
        ) Color.WHITE else color
    }

    /**
     * Resources.getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX.
     * Passing it with setTextSize's default scaled unit would scale it a second time. A null
     * state, and any state other than the two fullscreen ones, falls back to the usual-screen
     * size.
     */
    fun TextView.updateLeftTime(screenState: ScreenState?) {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            when (screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen_portrait)
                ScreenState.FULLSCREEN_LANDSCAPE -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen)
                else -> resources.getDimension(R.dimen.uma_control_panel_time_text_size)
            }
        )
    }

    /**
     * Uses the same three dimens as updateLeftTime so that both time labels stay the same size. A
     * change to one function needs the same change in the other.
     */
    fun TextView.updatePassedTime(screenState: ScreenState?) {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            when (screenState) {
                ScreenState.FULLSCREEN_PORTRAIT -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen_portrait)
                ScreenState.FULLSCREEN_LANDSCAPE -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen)
                else -> resources.getDimension(R.dimen.uma_control_panel_time_text_size)
            }
        )
    }

    /**
     * Places the seek bar between the two time labels: its start is tied to the passed-time
     * label's end and its end to the left-time label's start. Each label is centered vertically on
     * the bar by tying both its top and its bottom to the bar's top and bottom. The layout must
     * contain all three ids for these connections to resolve.
     */
    fun ConstraintLayout.setTimeOnEdgesOfTimeline() {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints into the set. Applying it at the end
        // then changes only the connections made here and keeps every other constraint.
        constraintSet.clone(this)

        constraintSet.connect(
            R.id.uma_seek_bar,
            ConstraintSet.START,
            R.id.uma_passed_time_text,
            ConstraintSet.END
        )
        // With both top and bottom tied to the seek bar, the label is centered on the bar's
        // vertical middle.
        constraintSet.connect(
            R.id.uma_passed_time_text,
            ConstraintSet.TOP,
            R.id.uma_seek_bar,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.uma_passed_time_text,
            ConstraintSet.BOTTOM,
            R.id.uma_seek_bar,
            ConstraintSet.BOTTOM
        )

        // Mirrors the start-side connection: the bar's end stops at the left-time label.
        constraintSet.connect(
            R.id.uma_seek_bar,
            ConstraintSet.END,
            R.id.uma_left_time_text,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.uma_left_time_text,
            ConstraintSet.TOP,
            R.id.uma_seek_bar,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.uma_left_time_text,
            ConstraintSet.BOTTOM,
            R.id.uma_seek_bar,
            ConstraintSet.BOTTOM
        )

        // No connection above takes effect until the set is applied back to this layout.
        constraintSet.applyTo(this)
    }

    // Progress bar
    fun ProgressBar.updateForUsualScreen(color: Int, paintableElements: Long?) {
        // 68719476736L is not in the default set, so with a null paintableElements the progress
        // bar is tinted white. It takes the caller's color only when the given set contains that
        // element.
        tint(getWidgetColor(color, 68719476736L, paintableElements))
        // If the view has no layout params yet, the safe-call skips both sizes silently.
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width)
    }

    fun ProgressBar.updateForFullscreenPortrait(color: Int, paintableElements: Long?) {
        // Same tint rule as the usual screen; only the size dimens change.
        tint(getWidgetColor(color, 68719476736L, paintableElements))
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width_fullscreen_portrait)
    }

    fun ProgressBar.updateForFullscreen(color: Int, paintableElements: Long?) {
        // Same tint rule as the other two modes, with the fullscreen-mode sizes.
        tint(getWidgetColor(color, 68719476736L, paintableElements))
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height_fullscreen_mode)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width_fullscreen_mode)
    }

    // Live image
    /**
     * Updates the layout for usual screen of live image.
     */
    fun View.updateLiveImageForUsualScreen() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin =
            resources.getDimensionPixelSize(R.dimen.uma_live_image_left_margin)
        // The height dimen is the same in all three live-image modes; only the left margin
        // changes. The margin is set only when the params are MarginLayoutParams.
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
    }

    /**
     * Updates the layout for fullscreen portrait mode of live image.
     */
    fun View.updateLiveImageForFullscreenPortrait() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin =
            resources.getDimensionPixelSize(R.dimen.uma_live_image_left_margin_fullscreen_portrait)
        // Same outer height as the usual screen; only the portrait left margin differs.
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
    }

    /**
     * Updates the layout for fullscreen mode of live image.
     */
    fun View.updateLiveImageForFullscreen() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin =
            resources.getDimensionPixelSize(R.dimen.uma_live_image_left_margin_fullscreen_mode)
        // Same outer height again, paired with the fullscreen-mode left margin.
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
    }

    // Central image
    /**
     * Updates the central button for usual screen by its state: 0 - play, 1 - pause, 2 - repeat.
     */
    fun UmaImageView.updateCentralViewForUsualScreen(centralButtonState: Int) {
        // Any state other than 0, 1 or 2 matches no branch and leaves the button unchanged.
        when (centralButtonState) {
            0 -> switchToPlayButtonForUsualScreen()
            1 -> switchToPauseButtonForUsualScreen()
            2 -> switchToRepeatButtonForUsualScreen()
        }
    }

    /**
     * Updates the central button for fullscreen portrait mode by its state: 0 - play, 1 - pause, 2 - repeat.
     */
    fun UmaImageView.updateCentralViewForFullscreenPortrait(centralButtonState: Int) {
        // Same state mapping as the usual screen, using the fullscreen-portrait variants.
        when (centralButtonState) {
            0 -> switchToPlayButtonForFullscreenPortrait()
            1 -> switchToPauseButtonForFullscreenPortrait()
            2 -> switchToRepeatButtonForFullscreenPortrait()
        }
    }

    /**
     * Updates the central button for fullscreen mode by its state: 0 - play, 1 - pause, 2 - repeat.
     */
    fun UmaImageView.updateCentralViewForFullscreen(centralButtonState: Int) {
        // Same state mapping, using the fullscreen variants.
        when (centralButtonState) {
            0 -> switchToPlayButtonForFullscreen()
            1 -> switchToPauseButtonForFullscreen()
            2 -> switchToRepeatButtonForFullscreen()
        }
    }

    /**
     * Updates the layout for usual screen of pause button.
     */
    fun UmaImageView.switchToPauseButtonForUsualScreen() {
        // Padding is cleared because the play variants add left padding. Without this reset, a
        // switch from play to pause would keep that offset.
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_pause_btn_selector)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
    }

    /**
     * Updates the layout for fullscreen portrait mode of pause button.
     */
    fun UmaImageView.switchToPauseButtonForFullscreenPortrait() {
        setPadding(0, 0, 0, 0)
        // Each mode has its own selector drawable and its own square touch size, used for both
        // height and width.
        setColoredImage(R.drawable.uma_pause_btn_selector_fp)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
    }

    /**
     * Updates the layout for fullscreen mode of pause button.
     */
    fun UmaImageView.switchToPauseButtonForFullscreen() {
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_pause_btn_selector_fs)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
    }

    /**
     * Updates the layout for usual screen of play button.
     */
    fun UmaImageView.switchToPlayButtonForUsualScreen() {
        // Only the play icon gets left padding, which offsets its image inside the square touch
        // area. Pause and repeat reset this padding to zero.
        setColoredImage(R.drawable.uma_play_btn_selector)
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_play_image_padding), 0, 0, 0)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
    }

    /**
     * Updates the layout for fullscreen portrait mode of play button.
     */
    fun UmaImageView.switchToPlayButtonForFullscreenPortrait() {
        setColoredImage(R.drawable.uma_play_btn_selector_fp)
        // Only the left side is padded; the other three sides are set to zero.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.uma_play_image_fullscreen_portrait_padding),
            0,
            0,
            0
        )
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
    }

    /**
     * Updates the layout for fullscreen mode of play button.
     */
    fun UmaImageView.switchToPlayButtonForFullscreen() {
        setColoredImage(R.drawable.uma_play_btn_selector_fs)
        // Fullscreen-mode padding dimen, again on the left side only.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.uma_play_image_fullscreen_padding),
            0,
            0,
            0
        )
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
    }

    /**
     * Updates the layout for usual screen of repeat button.
     */
    fun UmaImageView.switchToRepeatButtonForUsualScreen() {
        // Padding is cleared for the same reason as for pause. Unlike play and pause, repeat uses
        // separate height and width dimens rather than one square touch size.
        setPadding(0, 0, 0, 0)
        setColoredImage(R.drawable.uma_ic_repeat)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width)
    }

    /**
     * Updates the layout for fullscreen portrait mode of repeat button.
     */
    fun UmaImageView.switchToRepeatButtonForFullscreenPortrait() {
        setPadding(0, 0, 0, 0)
        // The repeat icon has its own drawable and its own height and width for fullscreen
        // portrait.
        setColoredImage(R.drawable.uma_ic_repeat_fullscreen_portrait)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width_fullscreen_portrait)
    }

    /**
     * Updates the layout for fullscreen mode of repeat button.
     */
    fun UmaImageView.switchToRepeatButtonForFullscreen() {
        setPadding(0, 0, 0, 0)
        // Fullscreen-mode repeat drawable, with its own height and width dimens.
        setColoredImage(R.drawable.uma_ic_repeat_fullscreen)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height_fullscreen)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width_fullscreen)
    }

    // Prev image

    /**
     * Prepares image layout to usual screen mode.
     */
    fun UmaImageView.updatePrevImageForUsualScreen() {
        // Prev and next share the same width and height dimens in each mode and differ only in
        // their drawable.
        setColoredImage(R.drawable.uma_ic_prev)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height)
    }

    /**
     * Prepares image layout to fullscreen portrait mode.
     */
    fun UmaImageView.updatePrevImageForFullscreenPortrait() {
        // Fullscreen-portrait prev drawable, with the portrait prev/next dimens.
        setColoredImage(R.drawable.uma_ic_prev_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_portrait)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_portrait)
    }

    /**
     * Prepares image layout to fullscreen mode.
     */
    fun UmaImageView.updatePrevImageForFullscreen() {
        // Fullscreen-mode prev drawable, with the fullscreen-mode prev/next dimens.
        setColoredImage(R.drawable.uma_ic_prev_fullscreen)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_mode)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_mode)
    }

    // Next image
    /**
     * Prepares image layout to usual screen mode.
     */
    fun UmaImageView.updateNextImageForUsualScreen() {
        // Same sizes as updatePrevImageForUsualScreen, with the next drawable.
        setColoredImage(R.drawable.uma_ic_next)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height)
    }

    /**
     * Prepares image layout to fullscreen portrait mode.
     */
    fun UmaImageView.updateNextImageForFullscreenPortrait() {
        // Same sizes as the portrait prev image, with the portrait next drawable.
        setColoredImage(R.drawable.uma_ic_next_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_portrait)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_portrait)
    }

    /**
     * Prepares image layout to fullscreen mode.
     */
    fun UmaImageView.updateNextImageForFullscreen() {
        // Same sizes as the fullscreen prev image, with the fullscreen next drawable.
        setColoredImage(R.drawable.uma_ic_next_fullscreen)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_mode)
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_mode)
    }

    // Seek bar
    /**
     * Prepares seek bar layout to usual screen mode.
     */
    fun UmaSeekBar.updateSeekBarForUsualScreen(color: Int, paintableElements: Long?) {
        // The thumb must be set first because the progress drawable below is built from
        // thumb.intrinsicHeight.
        setThumb(ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb))

        val dotsSize = getDimen(R.dimen.uma_seek_bar_height)
        // With isProgress = true, selectColor always returns the caller's color. Only the
        // background can turn white.
        val progressDotsColor = selectColor(color, paintableElements, true)
        val backgroundColor = selectColor(color, paintableElements, false)
        // An alpha of 128 out of 255 draws the background track at about half opacity under the
        // progress drawable.
        val backgroundDrawable = SeekBarDrawable(backgroundColor, dotsSize).apply { alpha = 128 }

        background = backgroundDrawable
        progressDrawable = SeekBarDrawable(progressDotsColor, dotsSize, thumb.intrinsicHeight)
        setDotsHeight(dotsSize)
        // The dots take the raw caller color, not the value from selectColor.
        setDotsColor(color)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            getDimen(R.dimen.uma_seek_bar_bottom_margin)

        // Runs last so that it tints the thumb just set and updates the progress drawable just
        // built.
        styleSeekBar(this, progressDotsColor)
    }

    /**
     * Same steps as the usual screen, with the fullscreen thumb, dots height and bottom margin.
     */
    fun UmaSeekBar.updateSeekBarForFullscreen(color: Int, paintableElements: Long?) {
        setThumb(ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_fullscreen))

        // This is the same dots height that the fullscreen-portrait variant uses.
        val dotsSize = getDimen(R.dimen.uma_seek_bar_height_fullscreen)
        val progressDotsColor = selectColor(color, paintableElements, true)
        val backgroundColor = selectColor(color, paintableElements, false)
        val backgroundDrawable = SeekBarDrawable(backgroundColor, dotsSize).apply { alpha = 128 }

        background = backgroundDrawable
        progressDrawable = SeekBarDrawable(
            progressDotsColor,
            dotsSize,
            thumb.intrinsicHeight
        )
        setDotsHeight(dotsSize)
        setDotsColor(color)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            getDimen(R.dimen.uma_seek_bar_bottom_margin_fullscreen)

        styleSeekBar(this, progressDotsColor)
    }

    /**
     * Shares the thumb and the dots height with updateSeekBarForFullscreen; only the bottom margin
     * dimen differs.
     */
    fun UmaSeekBar.updateSeekBarForFullscreenPortrait(color: Int, paintableElements: Long?) {
        setThumb(ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_fullscreen))

        val dotsSize = getDimen(R.dimen.uma_seek_bar_height_fullscreen)
        val progressDotsColor = selectColor(color, paintableElements, true)
        val backgroundColor = selectColor(color, paintableElements, false)
        val backgroundDrawable = SeekBarDrawable(backgroundColor, dotsSize).apply { alpha = 128 }

        background = backgroundDrawable
        progressDrawable = SeekBarDrawable(
            progressDotsColor,
            dotsSize,
            thumb.intrinsicHeight
        )
        setDotsHeight(dotsSize)
        setDotsColor(color)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            getDimen(R.dimen.uma_seek_bar_bottom_margin_fullscreen_portrait)

        styleSeekBar(this, progressDotsColor)
    }

    /**
     * Gives the bar its larger thumb and bold track while the user seeks. Each resource is chosen
     * by checking isFP() first, then isFL(), and otherwise using the usual-screen resource. The
     * three choices are made separately, but each uses the same checks in the same order.
     */
    fun UmaSeekBar.updateSeekBarForSeeking(color: Int, paintableElements: Long?) {
        setThumb(
            ContextCompat.getDrawable(
                context,
                when {
                    ScreenStateResolver.isFP() -> R.drawable.uma_ic_timeline_thumb_fullscreen_portrait_large
                    ScreenStateResolver.isFL() -> R.drawable.uma_ic_timeline_thumb_fullscreen_large
                    else -> R.drawable.uma_ic_timeline_thumb_large
                }
            )
        )

        // The bold height feeds both drawables and setDotsHeight, so the whole track thickens
        // together.
        val dotsSize = getDimen(
            when {
                ScreenStateResolver.isFP() -> R.dimen.uma_seek_bar_height_fullscreen_portrait_bold
                ScreenStateResolver.isFL() -> R.dimen.uma_seek_bar_height_fullscreen_bold
                else -> R.dimen.uma_seek_bar_height_bold
            }
        )
        // Colors follow the same rules as in the non-seeking variants, so seeking changes only
        // sizes and the thumb.
        val progressDotsColor = selectColor(color, paintableElements, true)
        val backgroundColor = selectColor(color, paintableElements, false)
        val backgroundDrawable = SeekBarDrawable(backgroundColor, dotsSize).apply { alpha = 128 }

        background = backgroundDrawable
        progressDrawable = SeekBarDrawable(
            progressDotsColor,
            dotsSize,
            thumb.intrinsicHeight
        )
        setDotsHeight(dotsSize)
        setDotsColor(color)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = getDimen(
            when {
                ScreenStateResolver.isFP() -> R.dimen.uma_seek_bar_bottom_margin_fullscreen_portrait_bold
                ScreenStateResolver.isFL() -> R.dimen.uma_seek_bar_bottom_margin_fullscreen_bold
                else -> R.dimen.uma_seek_bar_bottom_margin_bold
            }
        )

        styleSeekBar(this, progressDotsColor)
    }

    /**
     * Puts back the non-seeking look for the current state. isPortrait() maps to the usual-screen
     * layout. If none of the three checks holds, nothing is called and the bar keeps its seeking
     * look.
     */
    fun UmaSeekBar.updateSeekBarAfterSeeking(color: Int, paintableElements: Long?) {
        when {
            ScreenStateResolver.isPortrait() -> updateSeekBarForUsualScreen(color, paintableElements)
            ScreenStateResolver.isFP() -> updateSeekBarForFullscreenPortrait(color, paintableElements)
            ScreenStateResolver.isFL() -> updateSeekBarForFullscreen(color, paintableElements)
        }
    }

    /**
     * The button is shown only when the episodes menu is available; in portrait its label text is
     * hidden.
     */
    fun UmaImageLabelView.updateEpisodesButtonForPortrait(isEpisodesMenuAvailable: Boolean) {
        isVisible = isEpisodesMenuAvailable
        hideText()
    }

    /**
     * Same visibility rule as portrait, but the label text is shown.
     */
    fun UmaImageLabelView.updateEpisodesButtonForLandscape(isEpisodesMenuAvailable: Boolean) {
        isVisible = isEpisodesMenuAvailable
        showText()
    }

    /**
     * Lays out the children of the start-side button row. Each child gets the same end margin, and
     * only the first child also gets the start margin. The function returns early if this view is
     * not a ViewGroup. Each child must carry LinearLayout.LayoutParams, or the cast throws a
     * ClassCastException. The start margins of later children are never written.
     */
    fun View.updateButtonStartContainerForUsualScreen() {
        setPadding(0, 0, 0, 0)
        val startHorizontalMargin = getDimen(R.dimen.uma_button_container_padding_start)
        val buttonsHorizontalMargin = getDimen(R.dimen.uma_button_container_buttons_margin)

        val buttons = (this as? ViewGroup)?.children?.toList() ?: return

        buttons.forEachIndexed { index, button ->
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = buttonsHorizontalMargin
            if (index == 0) {
                layoutParams.marginStart = startHorizontalMargin
            }
            // Assigning the params back makes the view pick up the changed margins.
            button.layoutParams = layoutParams
        }
    }

    /**
     * Same margin scheme as the usual screen, with the portrait start margin, plus a resize of the
     * episodes button.
     */
    fun View.updateButtonStartContainerForFullscreenPortrait() {
        setPadding(0, 0, 0, 0)
        val startHorizontalMargin =
            getDimen(R.dimen.uma_button_container_padding_start_fullscreen_portrait)
        val buttonsHorizontalMargin =
            getDimen(R.dimen.uma_button_container_buttons_margin)

        val buttons = (this as? ViewGroup)?.children?.toList() ?: return

        buttons.forEachIndexed { index, button ->
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = buttonsHorizontalMargin
            if (index == 0) {
                layoutParams.marginStart = startHorizontalMargin
            }
            button.layoutParams = layoutParams

            // Update episodes button
            if (button.id == R.id.uma_episodes_button) {
                button.layoutParams.width = button.getDimen(R.dimen.uma_episodes_full_width)
                // Portrait uses the outer image height here, while the fullscreen variant uses the
                // bottom-buttons height.
                button.layoutParams.height = button.getDimen(R.dimen.uma_bottom_image_height_outer)
            }
        }
    }

    /**
     * Same as the portrait variant, with the fullscreen start margin and the bottom-buttons height
     * for episodes.
     */
    fun View.updateButtonStartContainerForFullscreen() {
        setPadding(0, 0, 0, 0)
        val startHorizontalMargin =
            getDimen(R.dimen.uma_button_container_padding_start_fullscreen)
        val buttonsHorizontalMargin =
            getDimen(R.dimen.uma_button_container_buttons_margin)

        val buttons = (this as? ViewGroup)?.children?.toList() ?: return

        buttons.forEachIndexed { index, button ->
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = buttonsHorizontalMargin
            if (index == 0) {
                layoutParams.marginStart = startHorizontalMargin
            }
            button.layoutParams = layoutParams

            // Update episodes button
            if (button.id == R.id.uma_episodes_button) {
                button.layoutParams.width = button.getDimen(R.dimen.uma_episodes_full_width)
                button.layoutParams.height = button.getDimen(R.dimen.uma_bottom_buttons_height_outer)
            }
        }
    }

    /**
     * Only the drawable changes here; sizes come from the button-container updates.
     */
    fun UmaImageView.updateFullScreenImageForUsualScreen() {
        setColoredImage(R.drawable.uma_ic_fullscreen_enter)
    }

    /**
     * Only the drawable changes, to the exit icon.
     */
    fun UmaImageView.updateFullscreenImageForFullscreen() {
        setColoredImage(R.drawable.uma_ic_fullscreen_exit)
    }

    /**
     * Finishes every seek-bar update. It clears padding, tints the thumb with the progress color
     * and syncs the progress drawable's percentage to the current progress. The percentage is
     * progress divided by 10, so a progress of 350 gives 35.0. The thumb offset is set to zero
     * after the padding is cleared.
     */
    private fun styleSeekBar(seekBar: UmaSeekBar, progressDotsColor: Int) {
        seekBar.setPadding(0, 0, 0, 0)
        // The safe-call leaves the tint unapplied if the bar has no thumb.
        seekBar.thumb?.let {
            DrawableCompat.setTint(it, progressDotsColor)
        }
        val progress = seekBar.progress
        seekBar.progressDrawable?.percentage = progress.toFloat() / 10
        seekBar.setThumbOffset(0)
    }

    /**
     * Lays out the end-side button row. Each child gets the same start margin, and only the last
     * child also gets the end margin. Known button ids then get their own width and height. The
     * scale and back buttons go through setButtonVisible, which also sets their top margin, size
     * and visibility. The same preconditions apply as in the start-container functions: a
     * ViewGroup receiver, and LinearLayout params on every child.
     */
    fun View.updateButtonContainerForUsualScreen() {
        setPadding(0, 0, 0, 0)
        val endHorizontalMargin = getDimen(R.dimen.uma_button_container_padding_end)
        val buttonsHorizontalMargin = getDimen(R.dimen.uma_button_container_buttons_margin)

        val buttons = (this as? ViewGroup)?.children?.toList() ?: return

        buttons.forEachIndexed { index, button ->
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams

            layoutParams.marginStart = buttonsHorizontalMargin
            // With a single child, index 0 is also the last, so that child gets both margins.
            if (index == buttons.size - 1) {
                layoutParams.marginEnd = endHorizontalMargin
            }
            button.layoutParams = layoutParams

            when (button.id) {
                R.id.uma_subtitles_button -> {
                    button.layoutParams.width =
                        button.getDimen(R.dimen.uma_subtitle_image_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_settings_button -> {
                    button.layoutParams.width =
                        button.getDimen(R.dimen.uma_quality_image_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_pip_button -> {
                    button.layoutParams.width = button.getDimen(R.dimen.uma_pip_image_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_fullscreen_button -> {
                    button.layoutParams.width =
                        button.getDimen(R.dimen.uma_fullscreen_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_scale_button -> {
                    // The scale button is shown only when ScaleComponent.displayScaleButton is
                    // true. The back button below is always shown.
                    setButtonVisible(button, ScaleComponent.displayScaleButton)
                }
                R.id.uma_back_button -> {
                    setButtonVisible(button, true)
                }
            }
        }
    }

    /**
     * Identical to the usual-screen variant except for the end margin dimen; the per-button sizes
     * use the same dimens.
     */
    fun View.updateButtonContainerForFullscreenPortrait() {
        setPadding(0, 0, 0, 0)
        val endHorizontalMargin =
            getDimen(R.dimen.uma_button_container_padding_end_fullscreen_portrait)
        val buttonsHorizontalMargin = getDimen(R.dimen.uma_button_container_buttons_margin)

        val buttons = (this as? ViewGroup)?.children?.toList() ?: return

        buttons.forEachIndexed { index, button ->
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = buttonsHorizontalMargin
            if (index == buttons.size - 1) {
                layoutParams.marginEnd = endHorizontalMargin
            }
            button.layoutParams = layoutParams

            when (button.id) {
                R.id.uma_subtitles_button -> {
                    button.layoutParams.width =
                        button.getDimen(R.dimen.uma_subtitle_image_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_settings_button -> {
                    button.layoutParams.width =
                        button.getDimen(R.dimen.uma_quality_image_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_pip_button -> {
                    button.layoutParams.width = button.getDimen(R.dimen.uma_pip_image_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_fullscreen_button -> {
                    button.layoutParams.width =
                        button.getDimen(R.dimen.uma_fullscreen_width_outer)
                    button.layoutParams.height =
                        button.getDimen(R.dimen.uma_bottom_image_height_outer)
                }
                R.id.uma_scale_button -> {
                    setButtonVisible(button, ScaleComponent.displayScaleButton)
                }
                R.id.uma_back_button -> {
                    setButtonVisible(button, true)
                }
            }
        }
    }

    /**
     * Unlike the other two modes, this one sets the container's end padding instead of clearing
     * it. It uses a wider gap between buttons and gives every image button the same width and
     * height.
     */
    fun View.updateButtonContainerForFullscreen() {
        val endHorizontalMargin = getDimen(R.dimen.uma_button_container_padding_end_fullscreen)

        setPadding(0, 0, endHorizontalMargin, 0)
        val buttonsHorizontalMargin = getDimen(R.dimen.uma_button_container_buttons_margin_fullscreen)
        val buttonWidth = getDimen(R.dimen.uma_bottom_buttons_width_outer)
        val buttonHeight = getDimen(R.dimen.uma_bottom_buttons_height_outer)

        // Children that are not ImageViews are filtered out here and are left untouched.
        val buttons = (this as? ViewGroup)?.children?.toList()
            ?.filterIsInstance<ImageView>() ?: return

        buttons.forEachIndexed { index, button ->
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = buttonsHorizontalMargin
            // Compared against all children of the container, not only the image buttons
            if (index == (this as ViewGroup).children.toList().size - 1) {
                layoutParams.marginEnd = endHorizontalMargin
            }
            button.layoutParams = layoutParams
            // One shared size for every button replaces the per-id sizes used in the other two
            // modes.
            button.layoutParams.width = buttonWidth
            button.layoutParams.height = buttonHeight

            when (button.id) {
                R.id.uma_scale_button -> {
                    setButtonVisible(button, ScaleComponent.displayScaleButton)
                }
                R.id.uma_back_button -> {
                    setButtonVisible(button, true)
                }
            }
        }
    }

    /**
     * The top margin comes from the state that ScreenStateResolver reports at call time, not from
     * which container update called this. The resolver's state should therefore match the layout
     * being applied. The width and height set here overwrite any size the caller gave the button.
     */
    private fun setButtonVisible(button: View, visible: Boolean) {
        val topMargin = button.getDimen(
            when (ScreenStateResolver.getScreenState()) {
                ScreenState.FULLSCREEN_PORTRAIT -> {
                    R.dimen.uma_top_container_vertical_padding_fullscreen_portrait
                }
                ScreenState.FULLSCREEN_LANDSCAPE -> {
                    R.dimen.uma_top_container_vertical_padding_fullscreen_mode
                }
                else -> {
                    R.dimen.uma_top_container_vertical_padding
                }
            }
        )

        (button.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        // Assigning the same params object back calls setLayoutParams, which requests a new layout
        // so the changed top margin is applied.
        button.layoutParams = button.layoutParams
        button.layoutParams.width = button.getDimen(R.dimen.uma_bottom_buttons_width_outer)
        button.layoutParams.height = button.getDimen(R.dimen.uma_bottom_buttons_height_outer)
        // Visibility is set last, so a hidden button still gets its margin and size for when it is
        // shown again.
        button.isVisible = visible
    }
}
