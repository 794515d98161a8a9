/*
 * A leanback midroll caption view that takes all its behaviour from
 * AbstractPlatformMidrollCaptionView and only supplies the uma_midroll_caption_time layout and a
 * settable playerController.
 */
package tech.galvatix.player.leanback.internal.feature.ads.midroll.caption

import android.content.Context
import android.util.AttributeSet

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.midroll.caption.AbstractPlatformMidrollCaptionView
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.PlayerController

internal class LeanbackMidrollCaptionView : AbstractPlatformMidrollCaptionView, PlayerHolder {

    override val caption: Int
        get() = R.layout.uma_midroll_caption_time
    /**
     * Because it is lateinit, it must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController

    /**
     * Java callers may drop defStyleAttr, then attrs too, but componentEventManager has no default
     * and must always be passed.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        componentEventManager: ComponentEventManager?
    ) : super(
        context,
        attrs,
        defStyleAttr,
        componentEventManager
    )
}
