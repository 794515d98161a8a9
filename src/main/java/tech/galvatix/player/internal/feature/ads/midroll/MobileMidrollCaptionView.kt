/*
 * Picks a midroll caption layout from the current screen state and shows the caption according to
 * a hidden-elements mask instead of the caller's flags. It is also a PlayerHolder whose controller
 * is set after construction.
 */
package tech.galvatix.player.internal.feature.ads.midroll

import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.feature.ads.midroll.caption.AbstractPlatformMidrollCaptionView
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.PlayerController

internal class MobileMidrollCaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    componentEventManager: ComponentEventManager?,
    private val hiddenElements: Long?,
) : AbstractPlatformMidrollCaptionView(context, attrs, defStyleAttrs, componentEventManager), PlayerHolder {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var playerController: @JvmSuppressWildcards PlayerController

    /**
     * The screen state is read on every call; any state other than the two fullscreen ones gets
     * the default layout.
     */
    override fun getCaptionLayout() = when (ScreenStateResolver.getScreenState()) {
        ScreenState.FULLSCREEN_LANDSCAPE -> R.layout.uma_midroll_caption_fullscreen
        ScreenState.FULLSCREEN_PORTRAIT -> R.layout.uma_midroll_caption_fullscreen_portrait
        else                             -> R.layout.uma_midroll_caption
    }

    override fun showCaptionsWithTimeDuration(isTVContent: Boolean, isVisible: Boolean) {
        // Both caller arguments are ignored: TV content is always false, and visibility comes from
        // the nullable hiddenElements mask.
        super.showCaptionsWithTimeDuration(false, MutableElement.getDisplayMidrollCaption(hiddenElements))
    }
}
