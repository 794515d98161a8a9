/*
 * Compose helpers for button and disclaimer content. ComposeContent chooses what to draw from the
 * ButtonContentState subtype: a lone icon, an optional icon and spacer followed by text, or a
 * progress spinner, all sized from style.sizes. DisclaimerContent forwards its text and sizes to
 * the content lambda it receives.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText

/**
 * Call this from a Row's content, because it is a RowScope extension. iconColor tints only icons
 * that come before a message, while textColor colors the text, the spinner and a lone Image icon.
 */
@Composable
fun RowScope.ComposeContent(
    content: ButtonContentState,
    style: ButtonStyleAttr,
    iconColor: androidx.compose.ui.graphics.Color,
    textColor: androidx.compose.ui.graphics.Color
) {
    when (content) {
        is ButtonContentState.Image -> {
            // An image-only button tints its icon with textColor, not iconColor.
            Icon(
                painter = painterResource(content.image),
                contentDescription = null,
                modifier = Modifier.size(style.sizes.imageSize),
                tint = textColor
            )
        }

        is ButtonContentState.MessageRes -> {
            // With a null image, neither the icon nor the spacer is emitted, so the text starts
            // with no gap.
            content.image?.also { image ->
                Icon(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier.size(style.sizes.imageSize),
                    tint = iconColor
                )

                AtomSpace(height = style.sizes.contentSpace)
            }

            // The message is a string resource id resolved in the current composition, unlike
            // MessageValue, which carries the text itself.
            val message = stringResource(content.message)
            // Int.MAX_VALUE lines leaves the text unlimited in height, so Clip only matters if the
            // layout bounds cut it.
            AtomText(
                text = message,
                style = style.sizes.textStyle,
                color = textColor,
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Clip
            )
        }

        is ButtonContentState.MessageValue -> {
            content.image?.also { image ->
                Icon(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier.size(style.sizes.imageSize),
                    tint = iconColor
                )

                AtomSpace(height = style.sizes.contentSpace)
            }

            AtomText(
                text = content.message,
                style = style.sizes.textStyle,
                color = textColor,
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Clip
            )
        }

        // Pending is matched as an object, with no is check, and it shows only the spinner with no
        // text.
        ButtonContentState.Pending -> {
            CircularProgressIndicator(
                modifier = Modifier.size(style.sizes.progressBarSize),
                color = textColor,
                strokeWidth = style.sizes.progressBarThick
            )
        }
    }
}

@Composable
fun AnimatedVisibilityScope.DisclaimerContent(
    content: @Composable (String, TextUnit, TextUnit) -> Unit,
    text: String,
    fontSize: TextUnit,
    lineHeight: TextUnit
) {
    // Passes the three values through unchanged, in the order text, fontSize, lineHeight.
    content(text, fontSize, lineHeight)
}
