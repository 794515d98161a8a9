/*
 * Renders a medium circular TV avatar with an optional check badge and centred title and subtitle,
 * or a shimmering placeholder circle in the skeleton state. AvatarM chooses between Skeleton and
 * AvatarMImpl based on the state. AvatarMImpl shares one interaction source between the clickable
 * and focusable modifiers, so focus drives the animated circle size, the focus border and the
 * badge background together. The text under the circle is delegated to AvatarTextCombs.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.check.Check
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.text.Text

@Composable
internal fun AvatarM(
    image: AvatarProperties.AvatarImage?,
    state: AvatarProperties.State,
    title: String?,
    subtitle: String?,
    showCheck: Boolean,
    tokens: AvatarTokens,
    colors: AvatarColors,
    onClick: (() -> Unit)?,
) {

    // In the skeleton state the image, title, subtitle, showCheck and onClick are all ignored.
    if (state == AvatarProperties.State.Skeleton) {
        Skeleton(
            tokens = tokens,
            colors = colors
        )
    } else {
        AvatarMImpl(
            image = image,
            title = title,
            subtitle = subtitle,
            showCheck = showCheck,
            tokens = tokens,
            colors = colors,
            onClick = onClick
        )
    }

}

@Composable
private fun AvatarMImpl(
    image: AvatarProperties.AvatarImage?,
    title: String?,
    subtitle: String?,
    showCheck: Boolean,
    tokens: AvatarTokens,
    colors: AvatarColors,
    onClick: (() -> Unit)?,
) {

    // The clickable, focusable and collectIsFocusedAsState calls all use this one source, so focus
    // gained through either modifier updates isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    // The State object itself is kept because ImageAvatar takes the State rather than its
    // unwrapped value.
    val focusState = interactionSource.collectIsFocusedAsState()
    val isFocused by focusState

    // A PlusAvatar is never clickable, even with a non-null onClick, and a null onClick also
    // disables clicking; the focusable modifier still lets the item take focus either way.
    val enabled = onClick != null && image !is AvatarProperties.AvatarImage.PlusAvatar

    // Keyless remember keeps one Animatable across recompositions, starting at the size for the
    // current focus, so later focus changes animate instead of jumping.
    val size = remember { Animatable(tokens.avatarSizeM(isFocused), Dp.VectorConverter) }
    // Each change of isFocused restarts this effect, which cancels any running animation and
    // animates from the current value toward the new target size.
    LaunchedEffect(isFocused) { size.animateTo(tokens.avatarSizeM(isFocused)) }

    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onClick?.invoke() },
                role = Role.Button
            )
            .focusable(interactionSource = interactionSource)
            .width(tokens.M_SIZE),
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
        horizontalAlignment = Alignment.Start
    ) {
        // The outer box stays fixed at M_SIZE so that the surrounding layout does not move while
        // the inner circle animates; the badge aligns to this box's top-end.
        Box(
            modifier = Modifier.size(tokens.M_SIZE),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .conditionalComposable(isFocused) {
                        // Border, clip and background are applied outside the layout modifier
                        // below, so they follow the animated circle rather than the full box.
                        border(tokens.FOCUS_BORDER_WIDTH, colors.focusBorderColor(), CircleShape)
                    }
                    .clip(CircleShape)
                    .background(color = colors.backgroundColor())
                    // Measures the avatar at the currently animated size
                    .layout { measurable, _ ->
                        val sizePx = size.value.roundToPx()
                        // Fixed constraints ignore the incoming ones; for example, an animated
                        // value of 80.dp at density 2 measures the content at exactly 160 by 160
                        // px.
                        val placeable = measurable.measure(Constraints.fixed(sizePx, sizePx))
                        layout(placeable.width, placeable.height) {
                            // The circle is placed at the top-start, so it grows and shrinks from
                            // that corner.
                            placeable.placeRelative(0, 0)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // A null image falls back to UserAvatar, and the icon stays at DP40 whatever the
                // animated circle size.
                ImageAvatar(
                    image = image ?: AvatarProperties.AvatarImage.UserAvatar,
                    size = IconPlaceholderProperties.Size.DP40,
                    isFocused = focusState,
                    colors = colors,
                )
            }

            // The badge is declared after the avatar box, so it is drawn on top of it in the
            // top-end corner.
            if(showCheck) {
                Box(
                    modifier = Modifier
                        .size(tokens.CHECK_SIZE)
                        .clip(CircleShape)
                        .background(colors.checkBackgroundColor(isFocused))
                        .align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center
                ) {
                    IconPlaceholder(
                        size = IconPlaceholderProperties.Size.DP16,
                        icon = IconsGeneral.Check,
                        colorFilter = ColorFilter.tint(colors.checkColor())
                    )
                }
            }
        }

        AvatarTextCombs(
            title = title,
            subtitle = subtitle,
            tokens = tokens,
            colors = colors,
        )
    }

}

@Composable
private fun AvatarTextCombs(
    title: String?,
    subtitle: String?,
    tokens: AvatarTokens,
    colors: AvatarColors,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Padding.x1),
    ) {
        // Empty strings are skipped the same way as null, and the !! below depends on this check.
        if(title.isNullOrEmpty().not()) {
            Text(
                text = title!!,
                style = tokens.textTypography(),
                color = colors.textColor(),
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }

        if(subtitle.isNullOrEmpty().not()) {
            Text(
                text = subtitle!!,
                style = tokens.captionTypography(),
                color = colors.captionColor(),
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }

    }
}

@Composable
private fun Skeleton(
    tokens: AvatarTokens,
    colors: AvatarColors,
) {
    // Only a circle of the outer M_SIZE is drawn, with no text area beneath it.
    Box(
        modifier = Modifier
            .size(tokens.M_SIZE)
            .clip(CircleShape)
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor()))
    )
}
