/*
 * Resumes a suspended coroutine on the first pre-draw pass of the app bar's view tree,
 * unregistering itself first so it fires once.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import android.view.ViewTreeObserver

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PreDrawResumer(
    private val appBarLayout: AppBarLayout,
    private val continuation: CancellableContinuation<Unit>,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        appBarLayout.viewTreeObserver.removeOnPreDrawListener(this)
        continuation.resume(Unit)
        // Returning true lets that frame draw as usual.
        return true
    }
}
