/*
 * Sets this activity's local night mode from the branding theme, compared case-insensitively.
 * DEFAULT leaves the mode unchanged, DARK forces night mode, and any other value forces day mode.
 */
package ru.ralveto.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import ru.ralveto.sdk.objects.Branding

fun AppCompatActivity.applyTheme(branding: Branding) {
    if(branding.theme.uppercase() == "DEFAULT") return
    val mode = if (branding.theme.uppercase() == "DARK") {
        AppCompatDelegate.MODE_NIGHT_YES
    } else {
        AppCompatDelegate.MODE_NIGHT_NO
    }
    delegate.localNightMode = mode
}
