/*
 * Implements the help screen's entry point by rendering RootView and passing the caller's
 * back-press callback through unchanged.
 */
package one.premier.ui.profile.help.handheld.impl

import androidx.compose.runtime.Composable

import one.premier.ui.profile.help.handheld.HelpScreenHandheldUiFeature
import one.premier.ui.profile.help.handheld.impl.ui.RootView

internal class HelpScreenHandheldUiFeatureImpl : HelpScreenHandheldUiFeature {
    @Composable
    override fun Content(onBackPressed: () -> Unit) {
        RootView(onBackPressed = onBackPressed)
    }
}
