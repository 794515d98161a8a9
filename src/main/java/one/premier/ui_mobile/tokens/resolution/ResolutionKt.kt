/*
 * Maps the current screen width in dp to a Resolution bucket and holds it in a static composition
 * local that throws unless a value is provided.
 */
@file:JvmName("ResolutionKt")

package one.premier.ui_mobile.tokens.resolution

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Static local: providing a new value recomposes the whole provided subtree, not only the readers.
 */
val LocalResolution: ProvidableCompositionLocal<Resolution> = staticCompositionLocalOf {
    error("Resolution is not provided")
}

@Composable
@Stable
fun calculateResolution(): Resolution {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Checks run in ascending order, so a width equal to a bucket's value falls into that bucket.
    return when {
        screenWidthDp < Resolution.R_720.value -> Resolution.R_360
        screenWidthDp < Resolution.R_1024.value -> Resolution.R_720
        else -> Resolution.R_1024
    }
}
