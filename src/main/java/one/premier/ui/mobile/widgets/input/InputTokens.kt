/*
 * Holds fixed sizes and two float fractions for the input widget, plus composable accessors that
 * read text styles from the current PremierTheme typography; as read-only composables they must be
 * called from composition.
 */
package one.premier.ui.mobile.widgets.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

/**
 * Design tokens for the input field: sizes, paddings and text styles.
 */
@Immutable
object InputTokens {
    /**
     * Plain Float constants between 0 and 1, so they are compile-time constants, unlike the Dp
     * values below.
     */
    const val SKELETON_LABEL_WIDTH_FRACTION = 0.4f
    const val SKELETON_VALIDATION_WIDTH_FRACTION = 0.6f

    val height: Dp = 52.dp
    val radius: Dp = 16.dp
    val iconSize: Dp = 24.dp
    /**
     * Aliases height, so both are 52 dp and change together.
     */
    val buttonSize: Dp = height
    val buttonPadding: Dp = 4.dp
    val borderWidth: Dp = 1.dp
    val horizontalContentPadding: Dp = 16.dp
    val horizontalTextPadding: Dp = 12.dp
    val skeletonLabelHeight: Dp = 16.dp

    @Composable
    @ReadOnlyComposable
    fun inputTypography(color: Color): TextStyle = PremierTheme.typography.paragraph.copy(color = color)

    @Composable
    @ReadOnlyComposable
    fun labelTypography(): TextStyle = PremierTheme.typography.body

    @Composable
    @ReadOnlyComposable
    fun validationTypography(): TextStyle = PremierTheme.typography.body

    @Composable
    @ReadOnlyComposable
    fun placeholderTypography(): TextStyle = PremierTheme.typography.paragraph
}
