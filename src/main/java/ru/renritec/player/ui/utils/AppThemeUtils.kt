package ru.renritec.player.ui.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Determine whether the application is in a dark theme based on the provided app settings with AppCompatDelegate,
 * falling back to [isSystemInDarkTheme] when no explicit night mode is set.
 */
@Composable
internal fun isAppInDarkTheme(): Boolean {
    // Any other mode, including follow-system and auto-battery, defers to the system's current
    // dark setting.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> isSystemInDarkTheme()
    }
}
