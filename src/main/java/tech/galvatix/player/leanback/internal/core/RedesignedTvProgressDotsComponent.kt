/*
 * Supplies BaseTvProgressDotsComponent with the redesigned midroll mark images and their vertical
 * offset, and attaches the seek bar that arrives in event bundles. Both bitmap getters load their
 * drawable again on every read and return null when the lookup yields null.
 */
package tech.galvatix.player.leanback.internal.core

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.leanback.internal.core.TvComponentEvents.Companion.SEEK_BAR_INSTANCE
import tech.galvatix.player.pub.statistic.EventBundle

internal class RedesignedTvProgressDotsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTvProgressDotsComponent(context, attrs, defStyleAttr) {
    override val markBitmap: Bitmap?
        get() {
            val mark =
                valvovia.N9.c.b(context, R.drawable.uma_midroll_mark_redesign) ?: return null
            return valvovia.K1.b.a(mark, 0, 0, 7)
        }

    /**
     * Same conversion as markBitmap, but from the focused variant of the drawable.
     */
    override val fullscreenMarkBitmap: Bitmap?
        get() {
            val mark =
                valvovia.N9.c.b(
                    context,
                    R.drawable.uma_midroll_mark_redesign_focused
                ) ?: return null
            return valvovia.K1.b.a(mark, 0, 0, 7)
        }

    override val dotOffsetY: Float
        get() = getDimen(R.dimen.uma_dots_mark_padding_top)

    /**
     * Only a RedesignedSeekBar stored under SEEK_BAR_INSTANCE is attached; any other value is
     * ignored. The seek bar is set before super.applyBundle, so the base class handles the rest of
     * the bundle with it in place.
     */
    override fun applyBundle(bundle: EventBundle?) {
        (bundle?.get(SEEK_BAR_INSTANCE) as? RedesignedSeekBar)?.let { setSeekBar(it) }
        super.applyBundle(bundle)
    }
}
