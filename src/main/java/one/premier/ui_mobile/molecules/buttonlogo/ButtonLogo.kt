/*
 * Draws a tappable payment-logo button, taking its dimensions from ButtonLogoTokens and its colors
 * from ButtonLogoColors based on the type, size and state arguments. A Box supplies the rounded,
 * colored, clickable container, and an Image centers the logo inside it. Only the Default state
 * accepts clicks. Disabled and Skeleton keep the same layout but ignore taps, and Skeleton also
 * adds a shimmer.
 */
package one.premier.ui_mobile.molecules.buttonlogo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.shimmer

@Composable
fun ButtonLogo(
    type: ButtonLogoProperties.Type,
    modifier: Modifier = Modifier,
    size: ButtonLogoProperties.Size = ButtonLogoProperties.Size.M,
    state: ButtonLogoProperties.State = ButtonLogoProperties.State.Default,
    onClick: () -> Unit = {},
) {
    // Both are singleton objects, so these locals only alias them.
    val buttonLogoColors: ButtonLogoColors = ButtonLogoColors
    val buttonLogoTokens: ButtonLogoTokens = ButtonLogoTokens

    // Remembered so that press state survives recomposition. The ColorIndication below reads
    // presses from this same source.
    val interactionSource = remember { MutableInteractionSource() }


    // Order matters: clip comes before background and clickable, so both the fill and the pressed
    // highlight stay inside the rounded shape. Padding comes last, so it insets only the logo and
    // not the tap area or background.
    Box(
        modifier = modifier
            .height(buttonLogoTokens.containerHeight(size))
            .clip(RoundedCornerShape(size = buttonLogoTokens.cornerRadius(size)))
            .background(buttonLogoColors.backgroundColor(type, state))
            .conditionalComposable(state == ButtonLogoProperties.State.Skeleton) {
                // Used only in the Skeleton state, drawn over the bgSecondary background that
                // backgroundColor returns for that state.
                shimmer()
            }
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(highlightColor = buttonLogoColors.pressedBackgroundColor(type)),
                enabled = state == ButtonLogoProperties.State.Default,
                onClick = onClick
            )
            .padding(horizontal = buttonLogoTokens.iconHorizontalPadding(size)),
        contentAlignment = Alignment.TopStart

    ) {
        // Height is fixed per size and width follows from the per-type ratio. For example, Size.M
        // with SberPay gives 32dp × 2.1 = 67.2dp wide. The align(Center) call overrides the Box's
        // TopStart alignment.
        Image(
            imageVector = buttonLogoTokens.icon(type),
            contentDescription = "",
            modifier = Modifier
                .height(buttonLogoTokens.iconHeight(size))
                .aspectRatio(buttonLogoTokens.iconAspectRatio(type))
                .align(Alignment.Center)
        )
    }
}
