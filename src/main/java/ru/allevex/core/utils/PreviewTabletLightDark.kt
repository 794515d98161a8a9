package ru.allevex.core.utils

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview variants for deploy on TABLET mode, Light / Dark modes
 */

@Preview(
    name = "night_ru",
    group = "tablet_ru",
    uiMode = UI_MODE_NIGHT_YES,
    device = Devices.TABLET,
)

@Preview(
    name = "light_ru",
    group = "tablet_ru",
    uiMode = UI_MODE_NIGHT_NO,
    device = Devices.TABLET,
)

/**
 * Both previews use the reference tablet device size.
 */
annotation class PreviewTabletLightDark
