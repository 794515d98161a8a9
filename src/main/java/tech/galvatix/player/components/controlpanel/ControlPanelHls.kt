/*
 * Control panel that inflates its own view-binding layout and hands the base panel each child view
 * through getter overrides, read from the binding's included center and button-panel layouts. A
 * live indicator image is sized for the starting mode at construction and resized again on
 * fullscreen events after the base panel has handled them. Taps are reported as unprocessed and
 * the hide/show hooks do nothing.
 */
package tech.galvatix.player.components.controlpanel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Guideline
import tech.galvatix.player.R
import tech.galvatix.player.common.presentation.view.widget.UmaImageView
import tech.galvatix.player.common.utils.extension.lazy.bindView
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.databinding.UmaControlPanelHlsBinding
import tech.galvatix.player.pub.statistic.EventBundle

@SuppressLint("ViewConstructor")
internal class ControlPanelHls(
    context: Context,
    endScreen: Int,
    hideTime: Long,
    hasPipButton: Boolean,
    isFullscreen: Boolean,
    paintableElements: Int?,
    hasQualityButton: Boolean,
    hasSubtitleButton: Boolean,
    isFullscreenEnabled: Boolean,
    hasBackgroundPlayback: Boolean,
    hasControlPanelOverlay: Boolean,
    componentEventManager: ComponentEventManager
) : BaseControlPanel(
    context = context,
    hideTime = hideTime,
    hasPipButton = hasPipButton,
    hasQualityButton = hasQualityButton,
    hasSubtitleButton = hasSubtitleButton,
    isFullscreen = isFullscreen,
    endScreen = endScreen,
    hasBackgroundPlayback = hasBackgroundPlayback,
    paintableElements = paintableElements,
    componentEventManager = componentEventManager,
    hasControlPanelOverlay = hasControlPanelOverlay,
    isFullscreenEnabled = isFullscreenEnabled
) {

    /**
     * Live indicator image looked up by id; each use is null-guarded, so when it is absent the
     * resize is skipped.
     */
    private val liveImage by bindView<ImageView>(R.id.uma_live_image)
    /**
     * Holds the inflated layout; while it is null, every getter below returns null.
     */
    private var binding: UmaControlPanelHlsBinding? = null

    /**
     * Uses the constructor's fullscreen flag so the live image already fits the starting mode
     * before any fullscreen event arrives.
     */
    init {
        if (isFullscreen) {
            liveImage?.let { ControlPanelResizeHelper.updateLiveImageForFullscreen(it) }
        } else {
            liveImage?.let { ControlPanelResizeHelper.updateLiveImageForUsualScreen(it) }
        }
        // Shown whatever value of hasQualityButton was passed to the base class.
        qualityImage?.visibility = View.VISIBLE
    }

    override fun bindLayout() {
        // Inflates with this panel as parent, so the layout's views are added under the panel.
        binding = UmaControlPanelHlsBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * These getters feed the base panel its views: center controls come from
     * umaCenterControlPanelInclude, the bottom buttons from umaButtonPanelInclude.
     */
    override fun getProgressBar(): ProgressBar? {
        return binding?.umaCenterControlPanelInclude?.umaProgressBar?.umaProgressBar
    }

    override fun getCentralButton(): UmaImageView? {
        return binding?.umaCenterControlPanelInclude?.umaButtonCenterPlay?.umaCenterPlayImage
    }

    override fun getPrevNextButtons(): RelativeLayout? {
        return binding?.umaCenterControlPanelInclude?.umaPrevNextButtons
    }

    override fun getNextButton(): UmaImageView? {
        return binding?.umaCenterControlPanelInclude?.umaNextButton
    }

    override fun getPrevButton(): UmaImageView? {
        return binding?.umaCenterControlPanelInclude?.umaPrevButton
    }

    override fun getButtonContainer(): ViewGroup? {
        return binding?.umaButtonPanelInclude?.umaButtonContainer
    }

    override fun getBottomPanel(): ViewGroup? {
        return binding?.umaBottomPanel
    }

    override fun getBottomGuide(): androidx.constraintlayout.widget.Guideline? {
        return binding?.umaBottomGuideline
    }

    override fun getFullscreenImage(): UmaImageView? {
        return binding?.umaButtonPanelInclude?.umaFullscreenImage
    }

    override fun getPipImage(): UmaImageView? {
        return binding?.umaButtonPanelInclude?.umaShowPipImage
    }

    override fun getQualityImage(): UmaImageView? {
        return binding?.umaButtonPanelInclude?.umaQualityImage
    }

    override fun getSubtitleImage(): UmaImageView? {
        return binding?.umaButtonPanelInclude?.umaSubtitleImage
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        // Base handling runs first, then the live image is resized for the new mode.
        super.onEvent(event, data)
        when (event) {
            // entered fullscreen
            27 -> liveImage?.let { ControlPanelResizeHelper.updateLiveImageForFullscreen(it) }
            // left fullscreen
            28 -> liveImage?.let { ControlPanelResizeHelper.updateLiveImageForUsualScreen(it) }
        }
    }

    /**
     * Every tap is reported as not handled, whatever the count or data.
     */
    override fun isTapProcessed(tapCount: Int, data: EventBundle?): Boolean = false

    /**
     * No extra work when the panel starts hiding or showing.
     */
    override fun onHideStarted() {}
    override fun onShowStarted() {}
}
