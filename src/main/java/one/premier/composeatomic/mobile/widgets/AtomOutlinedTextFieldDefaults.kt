/*
 * Gathers shared defaults for an outlined text field: a single-line flag, the theme's input text
 * style, 16.dp rounded corners and Material3's stock outlined colours. The style, shape and
 * colours are @Composable getters, so they can only be read during composition.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme

@Immutable
object AtomOutlinedTextFieldDefaults {
    const val SINGLE_LINE = true

    val textStyle: TextStyle
        @Composable get() = PremierTheme.typography.inputTextField

    val shape: Shape
        /**
         * A new shape object is built on each read.
         */
        @Composable get() = RoundedCornerShape(16.dp)

    @Composable
    fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors()
}
