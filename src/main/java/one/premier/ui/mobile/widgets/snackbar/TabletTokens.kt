/*
 * Tablet token set. It raises the bottom padding from 24dp to 36dp and chooses text and spacing by
 * content. Every other value comes from the SnackbarTokens defaults.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

internal object TabletTokens : SnackbarTokens {

    override val snackbarBottomPadding: Dp get() = 36.dp

    @Composable
    override fun textTypography(isBody: Boolean): TextStyle {
        return if (isBody) {
            PremierTheme.typography.body
        } else {
            PremierTheme.typography.paragraph
        }
    }

    @Composable
    override fun verticalSpacer(hasTitle: Boolean, hasIcon: Boolean, hasButton: Boolean): Dp {
        // The order of the branches decides the result. A title with a button gives 12dp even when
        // an icon is present. An icon without that pair gives 15dp. Anything else gives 8dp.
        return when {
            hasTitle && hasButton -> 12.dp
            hasIcon -> 15.dp
            else -> 8.dp
        }
    }
}
