/*
 * Sets the color behind the status bar, choosing by API level between the decor view background
 * and the older statusBarColor property.
 */
package ru.evtatia.sdk.guiCompose.theme.utils

import android.os.Build
import android.view.Window
import androidx.annotation.ColorInt

@Suppress("DEPRECATION")
internal fun Window.setVersionedStatusBarColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        decorView.setBackgroundColor(color)
    } else {
        statusBarColor = color
    }
}
