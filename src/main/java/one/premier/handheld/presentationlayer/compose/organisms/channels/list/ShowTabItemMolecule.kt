package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.theme.PremierTheme

/**
 * The title of one channel group tab, in one line; the selected tab's title is drawn in the
 * contrast colour.
 */
@Composable
fun ShowTabItemMolecule(
    modifier: Modifier = Modifier,
    item: String,
    selected: Boolean,
) {
    AtomTextH5(
        modifier = modifier.padding(horizontal = 12.dp),
        text = item,
        color = if (selected) PremierTheme.colors.colorTextContrast else PremierTheme.colors.colorText,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
