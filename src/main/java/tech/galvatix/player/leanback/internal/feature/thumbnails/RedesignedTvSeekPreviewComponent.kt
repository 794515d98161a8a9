/*
 * Redesigned TV seek thumbnail. It inflates its own layout, clips the image to its outline, fixes
 * only its width, and shows just the current time instead of "current / total". Movement and event
 * handling stay in BaseTvSeekPreviewComponent.
 */
package tech.galvatix.player.leanback.internal.feature.thumbnails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.getDimen

@SuppressLint("ViewConstructor")
internal class RedesignedTvSeekPreviewComponent @JvmOverloads constructor(
    componentEventManager: ComponentEventManager,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTvSeekPreviewComponent(componentEventManager, context, attrs, defStyleAttr), InternalPlayerEventListener {

    init {
        inflate(context, R.layout.uma_seek_thumb_redesign, this)
        // Clips the picture to the view's outline, so a shaped background also shapes the
        // thumbnail.
        imageView?.clipToOutline = true
    }

    /**
     * Height follows the content here, unlike the base class, which fixes both dimensions.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        val seekThumbWidth = getDimen(R.dimen.player_seek_thumb_width)
        return FrameLayout.LayoutParams(seekThumbWidth, WRAP_CONTENT, Gravity.BOTTOM)
    }

    override fun updateTimeText(playbackPosition: Long) {
        timeText?.text = timeFormatter.getFormattedTime(playbackPosition)
    }

    /**
     * Left empty, so the parent's width adjustment never runs and the width from frameLayoutParams
     * stays.
     */
    override fun updateLayoutWidth() {
    }
}
