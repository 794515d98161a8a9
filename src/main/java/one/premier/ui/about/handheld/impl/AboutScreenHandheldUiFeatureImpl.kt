/*
 * Implements the about-screen feature by rendering RootView and passing the caller's back-press
 * callback straight through, with no extra state.
 */
package one.premier.ui.about.handheld.impl

import androidx.compose.runtime.Composable
import one.premier.ui.about.handheld.AboutScreenHandheldUiFeature
import one.premier.ui.about.handheld.impl.ui.RootView

class AboutScreenHandheldUiFeatureImpl :
    AboutScreenHandheldUiFeature {

    @Composable
    override fun Content(onBackPressed: () -> Unit) {
        RootView(onBackPressed = onBackPressed)
    }
}
