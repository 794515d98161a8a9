package ru.allevex.core.utils

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview variants for deploy on TABLET mode, Light / Dark modes
 */

@Preview(
    name = "night_ru",
    group = "tablet_ru",
    uiMode = UI_MODE_NIGHT_YES,
)

@Preview(
    name = "light_ru",
    group = "tablet_ru",
    uiMode = UI_MODE_NIGHT_NO,
)

/**
 * No device is set, so both previews use the default preview device size.
 */
annotation class PreviewTabletLightDark
