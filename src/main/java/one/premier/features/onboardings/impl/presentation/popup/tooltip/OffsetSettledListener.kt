/*
 * Waits for an AppBarLayout to report one target offset, then hands the continuation to a
 * PreDrawResumer, which resumes it just before the next draw.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.CancellableContinuation

internal class OffsetSettledListener(
    private val targetOffset: Int,
    private val continuation: CancellableContinuation<Unit>,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // обрабатываем только целевое значение
        if (offset != targetOffset) return
        // Removed first, so later offset reports cannot add a second pre-draw listener.
        appBarLayout.removeOnOffsetChangedListener(this)
        appBarLayout.viewTreeObserver.addOnPreDrawListener(PreDrawResumer(appBarLayout, continuation))
    }
}
