/*
 * Two width axis constants as Floats, the type RobotoFlexAxes takes.
 */
package ru.allevex.tokens.typography

data object FontWidth {
    const val FONT_WIDTH_100 = 100f
    const val FONT_WIDTH_150 = 150f
}
