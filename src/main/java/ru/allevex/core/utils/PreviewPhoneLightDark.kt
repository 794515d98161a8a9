package ru.allevex.core.utils

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview variants for deploy on PHONE mode, Light / Dark modes
 */

@Preview(
    name = "night_ru",
    group = "mobile_ru",
    uiMode = UI_MODE_NIGHT_YES,
)

@Preview(
    name = "light_ru",
    group = "mobile_ru",
    uiMode = UI_MODE_NIGHT_NO,
)

/**
 * Renders the composable twice, night and light, under the mobile_ru group.
 */
annotation class PreviewPhoneLightDark
