/*
 * Renders a composable twice on a 1280 by 720 dp canvas, in night and day mode, under one group.
 */
package ru.allevex.core.utils

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview variants for deploy on TV 720 mode, Light / Dark modes
 */

@Preview(
    device = "spec:width=1280dp,height=720dp",
    name = "night_tv720_ru",
    group = "tv720_ru",
    uiMode = UI_MODE_NIGHT_YES,
)

/**
 * Only the name and uiMode differ from the first preview.
 */
@Preview(
    device = "spec:width=1280dp,height=720dp",
    name = "light_tv720_ru",
    group = "tv720_ru",
    uiMode = UI_MODE_NIGHT_NO,
)

annotation class PreviewTvLightDark720
