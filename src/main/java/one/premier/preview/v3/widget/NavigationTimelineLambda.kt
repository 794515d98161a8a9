/*
 * Provides a navigation destination body that shows TimelinePreview, ignoring the
 * NavBackStackEntry supplied by the navigation host.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import one.premier.preview.v3.widget.timeline.TimelinePreview

internal val NavigationTimelineLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TimelinePreview()
}
