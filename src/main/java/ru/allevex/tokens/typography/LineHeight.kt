/*
 * Holds a fixed scale of ten line heights as sp values, each named after its sp number, from 12 to
 * 72.
 */
package ru.allevex.tokens.typography

import androidx.compose.ui.unit.sp

data object LineHeight {
    val lineHeight12 = 12.sp
    val lineHeight16 = 16.sp
    val lineHeight20 = 20.sp
    val lineHeight24 = 24.sp
    val lineHeight28 = 28.sp
    val lineHeight32 = 32.sp
    val lineHeight36 = 36.sp
    val lineHeight48 = 48.sp
    val lineHeight56 = 56.sp
    val lineHeight72 = 72.sp
}
