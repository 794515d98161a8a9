/*
 * Renders a fixed two-line text sample as a navigation destination body: a padded column with 16
 * dp spacing, ignoring the back stack entry.
 */
package one.premier.preview.v3.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.text.Text

internal val NavigationColumnLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The heading takes the theme's title style, while the line below passes no style, so
        // whatever Text uses by default applies.
        Text(text = "Text", style = PremierTheme.typography.title)
        Text(text = "Sample text widget")
    }
}
