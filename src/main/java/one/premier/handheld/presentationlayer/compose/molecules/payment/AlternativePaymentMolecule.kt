/*
 * Shows a payment option's image as a full-width, white, rounded card that ripples when pressed
 * and calls onClick.
 */
package one.premier.handheld.presentationlayer.compose.molecules.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import valvovia.clipRoundedCorners

@Composable
fun AlternativePaymentMolecule(
    modifier: Modifier = Modifier,
    image: Painter,
    onClick: () -> Unit = {},
) {
    // Clipping before background keeps the white fill inside the 16dp rounded corners, and the
    // caller's modifier is applied outermost.
    val shapedModifier = modifier
        .fillMaxWidth()
        .clipRoundedCorners(16.dp)
        .background(
            color = Color.White
        )

    // Clickable comes before padding, so the 10dp vertical padding is part of the touch and ripple
    // area; the remembered interaction source persists across recompositions.
    Image(
        painter = image,
        contentDescription = null,
        modifier = shapedModifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() }
            )
            .padding(vertical = 10.dp)
    )
}
