package one.premier.ui_mobile.organisms.modal.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.organisms.modal.ModalColors
import one.premier.ui_mobile.organisms.modal.ModalTokens

@Composable
internal fun Indicator(
    modifier: Modifier,
    tokens: ModalTokens,
    colors: ModalColors,
) {
    // Padding comes first, so it sits outside the clipped, coloured area. Clip must precede
    // background for the pill to be rounded. The visible bar is 36 × 4 dp, with Padding.x10 above
    // and Padding.x4 below.
    Box(
        modifier = modifier
            .padding(
                top = Padding.x10,
                bottom = Padding.x4,
            )
            .clip(RoundedCornerShape(Rounding.XS3))
            .background(colors.indicatorColor())
            .width(tokens.INDICATOR_WIDTH)
            .height(tokens.INDICATOR_HEIGHT)
    )
}
