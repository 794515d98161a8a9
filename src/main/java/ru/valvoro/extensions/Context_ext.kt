/*
 * Converts between dp and pixels and reads raw resources as text.
 */
package ru.valvoro.extensions

import android.content.Context

import androidx.annotation.RawRes

/**
 * Multiplies by screen density: 16 dp at density 2.0 gives 32.0 px.
 */
fun Context.dp2Px(dp: Int): Float = dp * resources.displayMetrics.density
fun Context.px2Dp(px: Int): Float = px / resources.displayMetrics.density
/**
 * Reads the whole resource as UTF-8 text and closes the stream.
 */
fun Context.readRaw(@RawRes resourceId: Int) = resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
