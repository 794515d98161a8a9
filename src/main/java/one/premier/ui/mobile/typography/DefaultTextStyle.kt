@file:JvmName("DefaultTextStyleKt")

package one.premier.ui.mobile.typography

import androidx.compose.ui.text.TextStyle
import one.premier.ui.core.tokens.typography.rubikFontFamily

/**
 * Base of every typography token: the default text style set in the Rubik family. Tokens copy it
 * and set only size, weight and line height.
 */
fun getDefaultTextStyle(): TextStyle = TextStyle.Default.copy(
    fontFamily = rubikFontFamily,
)

@get:JvmName("defaultTextStyle")
val defaultTextStyle: TextStyle = getDefaultTextStyle()
