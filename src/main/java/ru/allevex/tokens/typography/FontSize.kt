/*
 * Holds a fixed scale of twelve font sizes as sp values, each named after its sp number, from 10
 * to 72.
 */
package ru.allevex.tokens.typography

import androidx.compose.ui.unit.sp

data object FontSize {
    val fontSize10 = 10.sp
    val fontSize12 = 12.sp
    val fontSize14 = 14.sp
    val fontSize16 = 16.sp
    val fontSize18 = 18.sp
    val fontSize20 = 20.sp
    val fontSize22 = 22.sp
    val fontSize24 = 24.sp
    val fontSize28 = 28.sp
    val fontSize40 = 40.sp
    val fontSize48 = 48.sp
    val fontSize72 = 72.sp
}
