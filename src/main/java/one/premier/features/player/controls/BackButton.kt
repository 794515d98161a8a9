/*
 * Draws a 24 dp back icon whose tap forwards to the nearest back-pressed dispatcher in
 * composition, so registered back callbacks run as for a system back. If no dispatcher owner is
 * present, the tap does nothing.
 */
package one.premier.features.player.controls

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.icons.renritec.IconsRenritec
import one.premier.icons.renritec.UmaIcBack

/**
 * Drives both the icon size and the ripple radius: 24 dp gives a 12 dp radius, so the unbounded
 * ripple matches the icon.
 */
private val buttonSize = 24.dp

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The dispatcher is read during composition; the click handler only uses the captured value.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The click lambda is remembered with the dispatcher as its key, so it is only rebuilt when
    // the dispatcher changes.
    Image(
        imageVector = IconsRenritec.UmaIcBack,
        contentDescription = null,
        modifier = modifier
            .size(buttonSize)
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = false, radius = buttonSize / 2),
                onClick = remember(onBackPressedDispatcher) {
                    { onBackPressedDispatcher?.onBackPressed() }
                }
            )
    )
}
