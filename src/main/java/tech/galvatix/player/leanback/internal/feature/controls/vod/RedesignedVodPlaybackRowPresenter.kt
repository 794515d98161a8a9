/*
 * Presents the full-screen VOD control row for TV: a seek bar with current and total time labels,
 * an optional description dock, a thumbnail strip shown while seeking, and two bottom-menu buttons
 * that open the captions/audio and quality menus through the router. Binding a row caches the view
 * holder and the buttons, registers the holder's progress callback on the PlaybackControlsRow and
 * applies the tint. Unbinding clears those references, so the methods that touch views do nothing
 * while no row is bound. Positions arrive through the row callback or changePosition and are drawn
 * as a fraction of Int.MAX_VALUE on the seek bar. D-pad, media and accessibility input drive a
 * seek session in the view holder, which reports positions to its PlaybackSeekUi.Client and ends
 * with or without a commit.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.PlaybackSeekDataProvider
import androidx.leanback.widget.PlaybackSeekUi
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ThumbsBar
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.feature.skinning.Tintable
import tech.galvatix.player.leanback.internal.core.RedesignedSeekBar
import tech.galvatix.player.leanback.internal.core.TvTimeFormatter
import tech.galvatix.player.leanback.internal.feature.navigation.RedesignedTvRouter
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Хранит и отображает ссылку на Row зоны отображения прогресса видео в медиапанели для большого экрана устройств
 *
 * @field hideControlPanel лямбда-функция, скрывающая медиапанель после нажатия на кнопку на ней, управляющую меню
 */
internal class RedesignedVodPlaybackRowPresenter(
    private val listener: View.OnKeyListener,
    private val controlPanelCreateListener: ControlPanelCreateListener,
    private val router: RedesignedTvRouter,
    private val hasQualityButton: Boolean,
    private val hideControlPanel: () -> Unit
) : PlaybackRowPresenter(), VodControlPanelViewHolder, Tintable {

    /** @see [VodControlPanelViewHolder.changePosition] */
    @SuppressLint("RestrictedApi")
    override fun changePosition(time: Long, duration: Long) {
        // Clamps the time to 0..duration, so a negative or overshooting time never moves the bar
        // out of range. The clamped value is also the one shown in the text label.
        val safeTime = when {
            time < 0L -> 0L
            time > duration -> duration
            else -> time
        }
        // Scales the time by the bar's max, which the holder sets to Int.MAX_VALUE. For example,
        // time 50000 of duration 200000 gives 2147483647 * 50000 / 200000 = 536870911 after
        // integer division. A duration of zero or less gives 0 and avoids a division by zero.
        val progress = if (duration > 0L) (getSeekBar()?.max ?: 0) * safeTime / duration else 0L
        getSeekBar()?.progress = progress.toInt()
        playbackViewHolder?.currentTimeTextView?.text = timeFormatter.getFormattedTime(safeTime, duration)
    }

    /**
     * Must be set before createRowViewHolder, because each holder creates its description view
     * holder from this field when it is built.
     */
    private var descriptionPresenter: Presenter? = null
    /**
     * Mirrors the bound holder's selected state and is the answer returned by
     * isFocusOnControlPanel.
     */
    private var rowSelected = false
    /**
     * Non-null only between bind and unbind. getSeekBar, tint and changePosition all reach the
     * views through it.
     */
    private var playbackViewHolder: VodPlaybackViewHolder? = null
    /**
     * Stays null until setSkinColor is called. Bind then falls back to the default skin color for
     * the seek bar only.
     */
    private var skinColor: Int? = null
    private val timeFormatter = TvTimeFormatter()
    private var captionsAndAudioButton: LinearLayout? = null
    private var qualityButton: LinearLayout? = null

    /**
     * Kept up to date by the focus listeners set in onBindRowViewHolder and read by
     * isFocusOnButtonsOfBottomMenu.
     */
    private var captionsButtonFocused = false
    private var qualityButtonFocused = false

    /** @see [VodControlPanelViewHolder.getSeekBarPositionBundle] */
    override fun getSeekBarPositionBundle(): EventBundle? {
        // Returns null when no holder is bound. Otherwise it stores the seek bar and three numbers
        // under integer keys: the bar's left x on screen, that x plus its width, and its height.
        val seekBar = getSeekBar()
        return seekBar?.run {
            val locationOnScreen = IntArray(2).also {
                seekBar.getLocationOnScreen(it)
            }
            EventBundle().apply {
                put(11000, getSeekBar())
                put(11002, locationOnScreen[0])
                put(11001, locationOnScreen[0] + width)
                put(11003, height)
            }
        }
    }

    /**
     * Clears the header presenter and the select effect of the parent RowPresenter for every row
     * this presenter shows.
     */
    init {
        headerPresenter = null
        selectEffectEnabled = false
    }

    private fun getSeekBar(): RedesignedSeekBar? {
        // Searches from the window's root view rather than from the holder's own view, so the bar
        // is found by id anywhere in that hierarchy.
        val seekBar = playbackViewHolder?.view?.rootView?.findViewById<RedesignedSeekBar>(R.id.seek_bar)
        return seekBar
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.uma_redesigned_controls_view_holder, parent, false)

        // Makes the row fill the whole display in pixels, regardless of the size of the parent.
        rootView.layoutParams.height = parent.resources.displayMetrics.heightPixels
        rootView.layoutParams.width = parent.resources.displayMetrics.widthPixels
        return VodPlaybackViewHolder(rootView)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        // The buttons are cached again on every bind. Their focus listeners feed the flags that
        // isFocusOnButtonsOfBottomMenu reports.
        captionsAndAudioButton =
            holder.view?.findViewById(R.id.uma_menu_caption_and_audio)
        captionsAndAudioButton?.setOnFocusChangeListener { _, hasFocus -> captionsButtonFocused = hasFocus }
        qualityButton = holder.view?.findViewById(R.id.uma_menu_quality_button)
        qualityButton?.setOnFocusChangeListener { _, hasFocus -> qualityButtonFocused = hasFocus }

        // The holder and the buttons are assigned before tint runs, because tint reads those
        // fields. Tinting earlier would change nothing.
        playbackViewHolder = holder as VodPlaybackViewHolder
        val row = holder.row as PlaybackControlsRow

        skinColor.let { color ->
            if (color != null) {
                tint(color)
            } else {
                holder.progressBar.progressColor =
                    holder.view.resources.getColor(R.color.player_default_skin_color, null)
            }
        }

        // Hides the description dock when row.g() returns null. Otherwise the description
        // presenter binds that value into the holder's description view.
        if (row.g() == null) {
            holder.descriptionDock.visibility = View.GONE
        } else {
            holder.descriptionDock.visibility = View.VISIBLE
            val descriptionViewHolder = holder.descriptionViewHolder
            if (descriptionViewHolder != null) {
                descriptionPresenter?.onBindViewHolder(descriptionViewHolder, row.g())
            }
        }

        // The total time is set first, so the current and buffered positions are scaled against
        // the new duration.
        holder.setTotalTime(row.e())
        holder.setCurrentPosition(row.d())
        holder.setBufferedPosition(row.c())

        // Row progress updates now flow into the holder's callback. onUnbindRowViewHolder removes
        // it again so an unbound holder is no longer updated.
        row.setOnPlaybackProgressChangedListener(holder.listener)

        holder.setOnKeyListener(listener)

        // The top-view notification goes out at most once per presenter. The flag is set only when
        // the thumbs frame is found, and posting delivers the notification after the current bind
        // returns.
        if (!thumbsLayoutPosted) {
            holder.view?.rootView?.findViewById<FrameLayout>(R.id.thumbs_frame_layout)?.run {
                this.post { Companion.notifyControlPanelTopViewCreated(this@RedesignedVodPlaybackRowPresenter, this) }
                thumbsLayoutPosted = true
            }
        }
    }

    /**
     * Set once the thumbs frame notification has been posted and never reset, including on unbind.
     */
    private var thumbsLayoutPosted = false

    /**
     * Share of the total time moved by one seek step. At 0.01, a 600000 ms video moves 6000 ms per
     * key press.
     */
    private var seekStepFraction: Float = 0.01f

    override fun onRowViewSelected(rowViewHolder: RowPresenter.ViewHolder, selected: Boolean) {
        super.onRowViewSelected(rowViewHolder, selected)

        // Reads the holder's isSelected rather than the selected argument.
        rowSelected = rowViewHolder.isSelected
    }

    /**
     * Undoes the bind: it unbinds the description, removes the progress listener and drops the
     * view references. super is called last, after the row has been read from the holder.
     */
    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        holder as VodPlaybackViewHolder
        val row = holder.row as PlaybackControlsRow
        val descriptionViewHolder = holder.descriptionViewHolder
        if (descriptionViewHolder != null) {
            descriptionPresenter?.onUnbindViewHolder(descriptionViewHolder)
        }

        row.setOnPlaybackProgressChangedListener(null)
        playbackViewHolder = null
        captionsAndAudioButton = null
        qualityButton = null
        super.onUnbindRowViewHolder(holder)
    }

    override fun onReappear(rowViewHolder: RowPresenter.ViewHolder) {
        rowViewHolder as VodPlaybackViewHolder
        // Focus is moved back to the seek bar only when the row already holds focus, so
        // reappearing never takes focus from elsewhere.
        if (rowViewHolder.view.hasFocus()) {
            rowViewHolder.progressBar.requestFocus()
        }
    }

    /** @see [VodControlPanelViewHolder.requestSeekBarFocus] */
    override fun requestSeekBarFocus() {
        getSeekBar()?.requestFocus()
    }

    /** @see [VodControlPanelViewHolder.setPlaybackStartEnabled] */
    override fun setPlaybackStartEnabled(isEnabled: Boolean) {
        // Turning clickability off blocks click-driven actions on the seek bar and both menu
        // buttons. Key handling set through the OnKeyListener is not affected.
        getSeekBar()?.isClickable = isEnabled
        captionsAndAudioButton?.isClickable = isEnabled
        qualityButton?.isClickable = isEnabled
    }

    /** @see [VodControlPanelViewHolder.requestNextButtonFocus] */
    override fun requestNextButtonFocus() {
    }

    /** @see [VodControlPanelViewHolder.requestPlayPauseFocus] */
    override fun requestPlayPauseFocus() {
    }

    /** @see [VodControlPanelViewHolder.isFocusOnPlayPauseButton] */
    override fun isFocusOnPlayPauseButton(): Boolean {
        return false
    }

    /** @see [VodControlPanelViewHolder.isFocusOnCaptions] */
    override fun isFocusOnCaptions(): Boolean {
        // captions button is a part of the bottom menu
        return false
    }

    /** Reports a click on the seek bar as a click on the play/pause action of the row. */
    private fun onProgressBarClicked(holder: VodPlaybackViewHolder?) {
        // Creates the PlayPauseAction once per holder. It then passes the holder as both the item
        // and row view holder to the row's click listener.
        if (holder != null) {
            if (holder.playPauseAction == null) {
                holder.playPauseAction = PlaybackControlsRow.PlayPauseAction(holder.view.context)
            }
            holder.onItemViewClickedListener?.onItemClicked(holder, holder.playPauseAction, holder, holder.row)
        }
    }

    @SuppressLint("RestrictedApi")
    inner class VodPlaybackViewHolder(rootView: View) : PlaybackRowPresenter.ViewHolder(rootView), PlaybackSeekUi {

        /**
         * Set by the seek machinery through setPlaybackSeekUiClient. startSeeking refuses to begin
         * a session without it.
         */
        private var playbackSeekUiClient: PlaybackSeekUi.Client? = null

        val descriptionDock: ViewGroup = rootView.findViewById(R.id.description_dock)
        /**
         * Evaluated once when the holder is built, from whatever descriptionPresenter holds at
         * that moment.
         */
        val descriptionViewHolder: Presenter.ViewHolder? = descriptionPresenter?.onCreateViewHolder(descriptionDock)

        val currentTimeTextView: TextView = rootView.findViewById(R.id.current_time_text_view)
        private val durationTextView: TextView = rootView.findViewById(R.id.duration_text_view)
        /**
         * Both start at Long.MIN_VALUE, so the first real value always differs and updates the
         * text labels.
         */
        private var totalTimeMs = Long.MIN_VALUE
        private var currentPositionMs = Long.MIN_VALUE

        val progressBar: RedesignedSeekBar = rootView.findViewById<RedesignedSeekBar>(R.id.seek_bar).apply {
            setOnClickListener { onProgressBarClicked(this@VodPlaybackViewHolder) }
            setOnKeyListener { _, keyCode, event -> handleKeyEvent(this@VodPlaybackViewHolder, keyCode, event) }
            // Accessibility seek actions use the same session as the keys. They return false when
            // no session can start.
            accessibilitySeekListener = object : RedesignedSeekBar.AccessibilitySeekListener {
                override fun onAccessibilitySeekForward(): Boolean =
                    if (startSeeking()) {
                        seekByStep(forward = true)
                        true
                    } else {
                        false
                    }

                override fun onAccessibilitySeekBackward(): Boolean =
                    if (startSeeking()) {
                        seekByStep(forward = false)
                        true
                    } else {
                        false
                    }
            }
            // Every progress value in this file is a fraction of this max. Int.MAX_VALUE gives the
            // finest steps an Int progress allows.
            max = Int.MAX_VALUE
        }

        /**
         * Thumbnails strip shown while seeking.
         */
        val thumbsBar: ThumbsBar = rootView.findViewById(R.id.thumbs_row)

        /**
         * Reset to -1 whenever a seek session ends.
         */
        var thumbHeroIndex = -1

        /**
         * Forwards position, duration and buffered changes from the bound row to the setters
         * below.
         */
        val listener: PlaybackControlsRow.OnPlaybackProgressCallback =
            object : PlaybackControlsRow.OnPlaybackProgressCallback() {
                override fun onCurrentPositionChanged(row: PlaybackControlsRow, ms: Long) {
                    setCurrentPosition(ms)
                }

                override fun onDurationChanged(row: PlaybackControlsRow, ms: Long) {
                    setTotalTime(ms)
                }

                override fun onBufferedPositionChanged(row: PlaybackControlsRow, ms: Long) {
                    setBufferedPosition(ms)
                }
            }

        private var seeking = false

        var playPauseAction: PlaybackControlsRow.PlayPauseAction? = null

        init {
            // The thumbnail callback is created but not registered with any data provider.
            object : PlaybackSeekDataProvider.ResultCallback() {
                override fun onThumbnailLoaded(bitmap: Bitmap, index: Int) {
                    // Maps the thumbnail index to a child slot centred on thumbHeroIndex.
                    val heroRank = thumbsBar.getChildCount() / 2
                    val childIndex = index - (thumbHeroIndex - heroRank)
                    if (childIndex in 0..<thumbsBar.getChildCount()) {
                        thumbsBar.b(bitmap, childIndex)
                    }
                }
            }
            if (descriptionViewHolder != null) {
                descriptionDock.addView(descriptionViewHolder.view)
            }
        }

        private fun handleKeyEvent(holder: VodPlaybackViewHolder, keyCode: Int, event: KeyEvent): Boolean {
            // Every branch returns whether the key is consumed. An unconsumed key gets the view's
            // default handling, including focus moves and clicks.
            when (keyCode) {
                // Up and down are swallowed only during a seek, so focus cannot leave the bar
                // mid-seek. Otherwise they move focus as usual.
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // A seek operation is in progress, consume the event
                    return holder.seeking
                }
                // Returns true even when no session can start, so left and right never move focus
                // off the bar. Only ACTION_DOWN steps, so a held key repeats steps while the
                // key-up does nothing.
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    // Start or continue seek operation
                    if (event.action == KeyEvent.ACTION_DOWN && holder.startSeeking()) {
                        holder.seekByStep(forward = false)
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_PLUS, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    // Start or continue seek operation
                    if (event.action == KeyEvent.ACTION_DOWN && holder.startSeeking()) {
                        holder.seekByStep(forward = true)
                    }
                    return true
                }
                // Outside a seek, returning false lets the bar's click listener run
                // onProgressBarClicked. During a seek, the key-up ends the session without a
                // commit.
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (!holder.seeking) {
                        return false
                    }
                    if (event.action == KeyEvent.ACTION_UP) {
                        // End seek operation
                        holder.stopSeeking(commit = false)
                    }
                    return true
                }
                // During a seek, back ends the session instead of leaving the screen. It commits
                // unless the bar has accessibility focus.
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                    // A seek operation is in progress, consume the event
                    if (holder.seeking) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            // End seek operation
                            holder.stopSeeking(commit = !holder.progressBar.isAccessibilityFocused)
                        }
                        return true
                    }
                    return false
                }
            }
            return false
        }

        /**
         * Returns true at once if a session is already active. A new session needs client.b() to
         * be true and a positive total time.
         */
        private fun startSeeking(): Boolean {
            if (seeking) {
                return true
            }
            if (playbackSeekUiClient?.b() != true || totalTimeMs <= 0) {
                return false
            }
            val nonNullPlaybackSeekUiClient = playbackSeekUiClient ?: return false
            // The flag is set before the client calls e() and a(), then the thumbnail strip is
            // shown.
            seeking = true
            nonNullPlaybackSeekUiClient.e()
            nonNullPlaybackSeekUiClient.a()
            thumbsBar.visibility = android.view.View.VISIBLE
            return true
        }

        /**
         * Does nothing when no session is active, so repeated back or enter key-ups are harmless.
         */
        private fun stopSeeking(commit: Boolean) {
            if (!seeking) {
                return
            }
            seeking = false
            playbackSeekUiClient!!.onSeekFinished(commit)
            thumbHeroIndex = -1
            thumbsBar.a()
            // INVISIBLE keeps the strip's layout space while hiding it.
            thumbsBar.visibility = android.view.View.INVISIBLE
        }

        private fun seekByStep(forward: Boolean) {
            // Offsets from the last reported position and clamps the result to 0..total. For total
            // 600000 at 597000, forward gives 603000, clamped to 600000, which is progress
            // Int.MAX_VALUE. Backward from 3000 gives -3000, clamped to 0.
            val offset = (totalTimeMs * seekStepFraction).toLong() * if (forward) 1 else -1
            var newPosition = currentPositionMs + offset
            if (newPosition > totalTimeMs) {
                newPosition = totalTimeMs
            } else if (newPosition < 0) {
                newPosition = 0
            }
            // The bar moves at once, and the new position goes to the client. currentPositionMs is
            // not changed here.
            val progress = (Int.MAX_VALUE * (newPosition.toDouble() / totalTimeMs)).toInt()
            progressBar.progress = progress
            playbackSeekUiClient!!.onSeekPositionChanged(newPosition)
        }

        fun setBufferedPosition(progressMs: Long) {
            // Drawn as the secondary progress with the same Int.MAX_VALUE scale as the main
            // progress.
            val progress = (Int.MAX_VALUE * (progressMs.toDouble() / totalTimeMs)).toInt()
            progressBar.setSecondaryProgress(progress)
        }

        fun setCurrentPosition(currentTimeMs: Long) {
            // The text is rewritten only when the position changes, and is formatted against the
            // current total time.
            if (currentTimeMs != currentPositionMs) {
                currentPositionMs = currentTimeMs
                currentTimeTextView.text = timeFormatter.getFormattedTime(currentTimeMs, totalTimeMs)
            }
            // Playback updates do not move the bar during a seek, so the position the user chose
            // stays visible. A total of zero or less draws 0.
            if (!seeking) {
                val progress = if (totalTimeMs > 0) (Int.MAX_VALUE * (currentPositionMs.toDouble() / totalTimeMs)).toInt() else 0
                progressBar.progress = progress
            }
        }

        override fun setPlaybackSeekUiClient(client: PlaybackSeekUi.Client) {
            playbackSeekUiClient = client
        }

        /**
         * A new duration rewrites both labels and resets the current label to 0. Both labels then
         * get the same width so they line up.
         */
        fun setTotalTime(totalTimeMs: Long) {
            if (this.totalTimeMs != totalTimeMs) {
                this.totalTimeMs = totalTimeMs

                durationTextView.text = timeFormatter.getFormattedTime(totalTimeMs)
                currentTimeTextView.text = timeFormatter.getFormattedTime(0, totalTimeMs)
                // Chooses the label width from the length of the duration text. Five characters or
                // fewer uses the four_numbers width, a 7-character text such as 1:02:03 uses
                // five_numbers, and anything longer uses six_numbers.
                val textWidth = when (durationTextView.text.length) {
                    in 0..5 -> R.dimen.player_time_text_width_when_four_numbers
                    in 6..7 -> R.dimen.player_time_text_width_when_five_numbers
                    else -> R.dimen.player_time_text_width_when_six_numbers
                }
                durationTextView.layoutParams.width = durationTextView.resources.getDimensionPixelSize(textWidth)
                currentTimeTextView.layoutParams.width = currentTimeTextView.resources.getDimensionPixelSize(textWidth)
            }
        }
    }

    /**
     * Устанавливает цвет полосы SeekBar и обводки кнопок нижнего меню VOD медиапанели.
     */
    override fun tint(color: Int) {
        // Colors the seek bar progress and the focused border of both menu buttons. A button that
        // is not bound is skipped.
        playbackViewHolder?.progressBar?.progressColor = color
        applyButtonBackground(
            button = captionsAndAudioButton,
            widthDimenResId = R.dimen.uma_menu_caption_and_audio_background_width,
            radiusDimenResId = R.dimen.uma_menu_caption_and_audio_background_radius,
            color = color
        )
        applyButtonBackground(
            button = qualityButton,
            widthDimenResId = R.dimen.uma_menu_quality_button_background_width,
            radiusDimenResId = R.dimen.uma_menu_quality_button_background_radius,
            color = color
        )
    }

    /**
     * Only stores the color. It is applied on the next bind, or by calling tint directly.
     */
    fun setSkinColor(color: Int) {
        skinColor = color
    }

    fun setDescriptionPresenter(presenter: Presenter) {
        descriptionPresenter = presenter
    }

    /**
     * Показывает или скрывает кнопки нижнего меню и настраивает переходы фокуса между ними
     */
    fun updatePanelButtons() {
        // The captions/audio button is shown when there is at least one caption or a non-null,
        // non-empty track list. Its click listener is set only in that case.
        captionsAndAudioButton?.visibility = if (
            router.playerController.getAvailableCaptions().isNotEmpty() ||
            !router.playerController.getAvailableTracks().isNullOrEmpty()
        ) {
            captionsAndAudioButton?.setOnClickListener { openCaptionsAndAudioMenu() }
            View.VISIBLE
        } else {
            View.GONE
        }

        // The quality button depends only on the constructor flag, so its visibility is fixed for
        // this presenter.
        qualityButton?.visibility = if (hasQualityButton) {
            qualityButton?.setOnClickListener { openQualityMenu() }
            View.VISIBLE
        } else View.GONE

        val captionsVisible = captionsAndAudioButton?.visibility == View.VISIBLE
        val qualityVisible = qualityButton?.visibility == View.VISIBLE

        // Left from captions and right from quality point to the buttons themselves. Horizontal
        // D-pad moves stay inside the pair, and a hidden partner button is never a target.
        captionsAndAudioButton?.nextFocusLeftId = R.id.uma_menu_caption_and_audio
        captionsAndAudioButton?.nextFocusRightId = if (qualityVisible) {
            R.id.uma_menu_quality_button
        } else {
            R.id.uma_menu_caption_and_audio
        }

        qualityButton?.nextFocusLeftId = if (captionsVisible) {
            R.id.uma_menu_caption_and_audio
        } else {
            R.id.uma_menu_quality_button
        }
        qualityButton?.nextFocusRightId = R.id.uma_menu_quality_button
    }

    /** @see [VodControlPanelViewHolder.isFocusOnButtonsOfBottomMenu] */
    override fun isFocusOnButtonsOfBottomMenu(): Boolean {
        // True while either bottom-menu button holds focus, as tracked by the focus listeners set
        // during bind.
        return captionsButtonFocused || qualityButtonFocused
    }

    /** @see [VodControlPanelViewHolder.isFocusOnControlPanel] */
    override fun isFocusOnControlPanel(): Boolean {
        return rowSelected
    }

    /** Hides the control panel and opens the quality menu */
    private fun openQualityMenu() {
        // The panel is hidden before the menu opens.
        hideControlPanel()
        router.openMenu(RedesignedTvRouter.MenuType.QUALITY)
    }

    /** Hides the control panel and opens the captions and audio menu */
    private fun openCaptionsAndAudioMenu() {
        hideControlPanel()
        router.openMenu(RedesignedTvRouter.MenuType.CAPTIONS_AND_AUDIO)
    }

    companion object {
        private fun notifyControlPanelTopViewCreated(
            presenter: RedesignedVodPlaybackRowPresenter,
            topView: FrameLayout) {
            presenter.controlPanelCreateListener.onControlPanelTopViewCreated(topView)
        }

        /**
         * Builds a new StateListDrawable on each call. The focused state gets a transparent fill
         * with a colored stroke, and every other state is transparent.
         */
        private fun applyButtonBackground(button: LinearLayout?, widthDimenResId: Int, radiusDimenResId: Int, color: Int) {
            if (button == null) {
                return
            }
            button.background = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_focused),
                    GradientDrawable().apply {
                        mutate()
                        setColor(Color.TRANSPARENT)
                        setStroke(button.getDimen(widthDimenResId), color)
                        cornerRadius = button.getDimen(radiusDimenResId).toFloat()
                    },
                )
                // The empty state set matches any state. It is added last because a
                // StateListDrawable uses the first state that matches.
                addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
