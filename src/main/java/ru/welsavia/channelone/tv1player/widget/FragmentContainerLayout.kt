package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.welsavia.channelone.tv1player.player.VideoResolutionState
import ru.welsavia.channelone.tv1player.util.ScreenResolutionUtils

/**
 * Root layout of the player fragment: it reports its size changes and takes the height of the
 * video shown at its width, no taller than the screen.
 */
class FragmentContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var changeSizeListener: (() -> Unit)? = null

    fun setChangeSizeListener(listener: () -> Unit) {
        changeSizeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        changeSizeListener?.invoke()
    }

    /**
     * A 1920x1080 stream in a 1280-wide layout gives it a height of 720; before layout (width 0)
     * or without the video size nothing changes.
     */
    fun changeResolution(
        state: VideoResolutionState,
        screenResolution: ScreenResolutionUtils.ScreenResolution?,
    ) {
        if (state !is VideoResolutionState.VideoResolutionStateChanged) return
        if (width == 0 || state.width == 0 || state.height == 0) return
        var videoHeight = (state.height.toLong() * width / state.width).toInt()
        val screenHeight = screenResolution?.heightPixels ?: 0
        if (screenHeight > 0 && videoHeight > screenHeight) videoHeight = screenHeight
        val params = layoutParams ?: return
        if (params.height == videoHeight) return
        params.height = videoHeight
        layoutParams = params
    }
}
