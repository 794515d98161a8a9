/*
 * Declares a composable about screen that takes a back-press callback.
 */
package one.premier.ui.about.handheld

import androidx.compose.runtime.Composable

interface AboutScreenHandheldUiFeature {

    @Composable
    fun Content(onBackPressed: () -> Unit)
}
