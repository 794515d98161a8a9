/*
 * Draws the promo player shutter inside a box. A back button is pinned to the top start corner,
 * padded by the screen configuration's horizontal button padding and the given top padding. Only
 * when a cue point is present are the Controls2 promo controls added, receiving the box scope with
 * the click callbacks, interaction sources, enabled flag, mute view model and bottom padding.
 * Everything drawn comes from constructor values, and invoke only forwards its arguments to that
 * content.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import one.premier.features.player.controls.BackButton
import one.premier.features.player.controls.getShutterHorizontalPaddingForButtons
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.data.CuePoint
import one.premier.features.player.ui.promo.Controls2
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Holds the values captured for one composition; the back button is given no click handler here,
 * so onBackClick reaches only Controls2.
 */
class PromoShutterContent(
    val screenConfiguration: DeviceScreenConfiguration,
    val topPadding: Dp,
    val cuePoint: CuePoint?,
    val onPlayClick: () -> Unit,
    val playInteraction: MutableInteractionSource,
    val muteInteraction: MutableInteractionSource,
    val fullscreenInteraction: MutableInteractionSource,
    val enabled: Boolean,
    val onBackClick: () -> Unit,
    val muteViewModel: HeaderMuteViewModel,
    val bottomPadding: Dp,
) : Function3<BoxScope, Composer, Int, Unit> {

    // Back button at the top start; the promo controls only once there is a cue point
    private val content: @Composable BoxScope.() -> Unit = {
        BackButton(
            modifier = Modifier
                .padding(horizontal = getShutterHorizontalPaddingForButtons(screenConfiguration))
                .padding(top = topPadding)
                .align(Alignment.TopStart),
            usePlaceHolder = false,
        )
        if (cuePoint != null) {
            // The BoxScope is passed as scope so the controls can align themselves inside the same
            // box as the back button.
            Controls2(
                scope = this,
                onPlayClick = onPlayClick,
                playInteraction = playInteraction,
                muteInteraction = muteInteraction,
                fullscreenInteraction = fullscreenInteraction,
                enabled = enabled,
                onBackClick = onBackClick,
                muteViewModel = muteViewModel,
                bottomPadding = bottomPadding,
            )
        }
    }

    /**
     * The Composer and Int come from the caller and are handed through unchanged.
     */
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (BoxScope, Composer, Int) -> Unit)(p1, p2, p3)
    }
}
