/*
 * Context helpers that convert between dp and pixels using display density, returning Float, and
 * read a raw resource fully as text.
 */
@file:JvmName("Context_extKt")

package ru.valvoro.tvis.extensions

import android.content.Context
import androidx.annotation.RawRes

fun Context.dp2Px(dp: Int) = dp * resources.displayMetrics.density

fun Context.px2Dp(px: Int) = px / resources.displayMetrics.density

fun Context.readRaw(@RawRes resourceId: Int) =
    resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
