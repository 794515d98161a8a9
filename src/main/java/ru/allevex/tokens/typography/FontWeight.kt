/*
 * Three font weight constants as plain Ints, not Compose FontWeight objects.
 */
package ru.allevex.tokens.typography

data object FontWeight {
    const val FONT_WEIGHT_400 = 400
    const val FONT_WEIGHT_500 = 500
    const val FONT_WEIGHT_600 = 600
}
