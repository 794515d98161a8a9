/*
 * Renders one alternative payment option as a tappable card: the given painter fills a white,
 * rounded, full-width box, and each tap shows a ripple and calls the caller's onClick.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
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
){
    // TODO добавить поддержку ночной темы. Для светлой сверстано по ТЗ
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order sets the look: clipping comes before background and clickable, so the white
    // fill and the ripple stay inside the 16 dp corners. Padding comes last, so it adds 10 dp of
    // white above and below the image inside the touch area.
    Image(
        modifier = modifier
            .fillMaxWidth()
            .clipRoundedCorners(16.dp)
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
            .padding(vertical = 10.dp),
        painter = image,
        contentDescription = null
    )
}
