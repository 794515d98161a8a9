/*
 * Holds two replaceable composable lambdas, each of which renders LinkPreview.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLinkKt {
    internal var lambda1: @Composable () -> Unit = {
        LinkPreview()
    }

    internal var lambda2: @Composable () -> Unit = {
        LinkPreview()
    }
}
