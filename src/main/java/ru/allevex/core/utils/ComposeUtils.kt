/*
 * Reports whether to draw dark: an explicitly set app-wide night mode overrides the system
 * setting.
 */
package ru.allevex.core.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

@Composable
fun isAppInDarkTheme(): Boolean {
    // Any other night mode defers to the system.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> isSystemInDarkTheme()
    }
}
