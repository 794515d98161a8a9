/*
 * Supplies the collection card's background and text colors, read from the current PremierTheme
 * color scheme during composition, so cards follow whichever theme is provided.
 */
package one.premier.ui_mobile.organisms.collectioncard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
public object CollectionCardColors {
    @Composable
    @ReadOnlyComposable
    public fun backgroundColor(): Color = PremierTheme.colorScheme.bgSecondary

    @Composable
    @ReadOnlyComposable
    public fun textColor(): Color = PremierTheme.colorScheme.text
}
