/*
 * Draws one catalog preset as a pill-shaped chip: a theme secondary background with the preset's
 * display name centered on it. When isSelected is true, a thin outline is added that follows the
 * same rounded shape.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.businesslayer.CatalogPreset

@Composable
fun CatalogPresetMolecule(
    modifier: Modifier = Modifier,
    preset: CatalogPreset,
    isSelected: Boolean = false,
) {
    // The clip comes before the background, so the fill is cut to the 77.dp rounded shape. The
    // padding comes last, so it insets the text inside the fill and border rather than adding
    // space around them.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(77.dp))
            .background(PremierTheme.colors.btnSecondary)
            .then(
                if (isSelected) {
                    // The border reuses the clip's corner radius so the outline traces the chip's
                    // edge. It uses a fixed color, not a theme color.
                    Modifier.border(
                        width = 1.dp,
                        color = Color(0xFFF9F9F9),
                        shape = RoundedCornerShape(77.dp),
                    )
                } else {
                    // The empty Modifier leaves the chain unchanged, so an unselected chip has no
                    // outline.
                    Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        AtomTextH4(
            text = preset.displayName,
            color = PremierTheme.colors.textGrayLight,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
