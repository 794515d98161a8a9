/*
 * Default TV seek thumbnail. All event handling and movement come from BaseTvSeekPreviewComponent,
 * and this class only inflates the standard thumbnail layout into itself.
 */
package tech.galvatix.player.leanback.internal.feature.thumbnails

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager

@SuppressLint("ViewConstructor")
internal class DefaultTvSeekPreviewComponent @JvmOverloads constructor(
    componentEventManager: ComponentEventManager,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTvSeekPreviewComponent(componentEventManager, context, attrs, defStyleAttr), InternalPlayerEventListener {

    init {
        // Inflated in init, so the image and time text views the base class uses are in place
        // before any event arrives.
        inflate(context, R.layout.uma_seek_thumb, this)
    }
}
