/*
 * Declares the handheld help screen's composable entry point, which takes a back-press callback.
 */
package one.premier.ui.profile.help.handheld

import androidx.compose.runtime.Composable

interface HelpScreenHandheldUiFeature {
    @Composable
    fun Content(
        onBackPressed: () -> Unit,
    )
}
