/*
 * Gives Compose a Recomposer for each view, created by the library's lifecycle-aware window
 * recomposer, so recomposition is tied to that view's lifecycle.
 */
package valvovia

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer

@OptIn(InternalComposeUiApi::class)
class LifecycleRecomposerFactory : WindowRecomposerFactory {
    override fun createRecomposer(view: View): Recomposer {
        return view.createLifecycleAwareWindowRecomposer()
    }
}
