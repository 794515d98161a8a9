/*
 * Draws the player control panel's icon buttons in Compose. PanelButton is the shared base: a
 * square with inner padding and an unbounded ripple, or, when usePlaceHolder is set, an empty box
 * of the same size. The other functions choose an icon from a state flag, attach a test tag and
 * pass a click handler through. BackButton sends its clicks to the back-pressed dispatcher.
 */
package one.premier.features.player.controls

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vk.compose.test.tag.applier.applyTestTag

import one.premier.features.player.R
import one.premier.icons.layout.IconsLayout
import one.premier.icons.layout.Maximize02
import one.premier.icons.layout.Minimize02
import one.premier.icons.renritec.IconsRenritec
import one.premier.icons.renritec.Maximize
import one.premier.icons.renritec.Minimize
import one.premier.icons.renritec.Mss
import one.premier.icons.renritec.MssOpened
import one.premier.icons.renritec.Pip
import one.premier.icons.renritec.UmaIcBack

/**
 * Applied on every side of the 24dp icon, so each button is 24 + 8 * 2 = 40dp square.
 */
val panelButtonPadding = 8.dp

@Composable
fun PanelButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    contentDescription: String? = null,
    usePlaceHolder: Boolean = false,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
) {
    val baseSize = 24.dp
    val padding = panelButtonPadding
    if (usePlaceHolder) {
        // Keeps the button's place in the layout without drawing or handling clicks
        Box(modifier = modifier.size(baseSize + padding * 2).padding(padding))
    } else {
        // Size is set before clickable, so the whole 40dp square takes clicks; the padding after
        // it only insets the drawn icon. The ripple radius is 12 + 8 = 20dp, half the side, so it
        // reaches the square's edges.
        Image(
            modifier = modifier
                .size(baseSize + padding * 2)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = (baseSize * 0.5f) + padding),
                    onClick = onClick,
                )
                .padding(padding),
            imageVector = imageVector,
            contentDescription = contentDescription
        )
    }
}

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    usePlaceHolder: Boolean,
) {
    // If the composition has no dispatcher owner, the handler becomes an empty lambda rather than
    // null, so a tap does nothing. The dispatcher is looked up when the button composes, not when
    // it is tapped.
    PanelButton(
        modifier = modifier,
        imageVector = IconsRenritec.UmaIcBack,
        usePlaceHolder = usePlaceHolder,
        onClick = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher?.let {
            { it.onBackPressed() }
        } ?: {},
        interactionSource = interactionSource,
    )
}

@Composable
fun FullscreenButton(isFullscreen: Boolean, onClick: () -> Unit) {
    // The icon follows isFullscreen: Minimize while true, Maximize while false.
    PanelButton(
        modifier = Modifier.applyTestTag("PanelButtons-FullscreenButton(3465)-PanelButton(3668)"),
        imageVector = if (isFullscreen) {
            IconsRenritec.Minimize
        } else {
            IconsRenritec.Maximize
        },
        onClick = onClick,
    )
}

@Composable
fun PromoFullscreenButton(isFullscreen: Boolean, interactionSource: MutableInteractionSource, onClick: () -> Unit) {
    // Same toggle as FullscreenButton but with the layout icon set, and the interaction source is
    // required from the caller, so the caller can track press state.
    PanelButton(
        modifier = Modifier.applyTestTag("PanelButtons-PromoFullscreenButton(3751)-PanelButton(4023)"),
        imageVector = if (isFullscreen) {
            IconsLayout.Minimize02
        } else {
            IconsLayout.Maximize02
        },
        onClick = onClick,
        interactionSource = interactionSource,
    )
}

@Composable
fun MssButton(mssOpened: Boolean, onClick: () -> Unit = {}) {
    // The only button here that sets a content description, taken from a string resource.
    PanelButton(
        modifier = Modifier.applyTestTag("PanelButtons-MssButton(3023)-PanelButton(3107)"),
        imageVector = if (mssOpened) {
            IconsRenritec.MssOpened
        } else {
            IconsRenritec.Mss
        },
        contentDescription = stringResource(R.string.player_mss_title),
        onClick = onClick,
    )
}

@Composable
fun PipButton(onClick: () -> Unit = {}) {
    // Its icon is fixed, because no state flag is passed in.
    PanelButton(
        modifier = Modifier.applyTestTag("PanelButtons-PipButton(3320)-PanelButton(3378)"),
        imageVector = IconsRenritec.Pip,
        onClick = onClick,
    )
}
