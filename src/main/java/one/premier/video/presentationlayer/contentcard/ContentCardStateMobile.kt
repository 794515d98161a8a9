/*
 * Mobile content card state, holding only the main content state, empty by default.
 */
package one.premier.video.presentationlayer.contentcard

import androidx.compose.runtime.Stable

@Stable
data class ContentCardStateMobile(
    override val mainContentState: MainContentState = MainContentState(),
) : ContentCardState
