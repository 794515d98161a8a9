package one.premier.features.player.mss

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * One season chip of the seasons row; the selected chip is filled with the primary control
 * colour. Clicks are handled by the caller's [modifier].
 */
@Composable
internal fun MssSeasonChipMolecule(
    modifier: Modifier = Modifier,
    textPadding: PaddingValues,
    isSelected: Boolean,
    text: String,
) {
    val background = if (isSelected) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.stateActive
    val textColor = if (isSelected) PremierTheme.colorScheme.textContrast else PremierTheme.colorScheme.text
    Box(
        modifier = modifier
            .clip(MssDefaults.MssSeasonChipShape)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(textPadding),
            color = textColor,
            maxLines = 1,
            style = PremierTheme.typography.body3,
        )
    }
}
