/*
 * Renders a composable twice on a 1920 by 1080 dp canvas, in night and day mode, under one group.
 */
package ru.allevex.core.utils

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview variants for deploy on TV 1080 mode, Light / Dark modes
 */

@Preview(
    device = "spec:width=1920dp,height=1080dp",
    name = "night_tv1080_ru",
    group = "tv1080_ru",
    uiMode = UI_MODE_NIGHT_YES,
)

/**
 * Only the name and uiMode differ from the first preview.
 */
@Preview(
    device = "spec:width=1920dp,height=1080dp",
    name = "light_tv1080_ru",
    group = "tv1080_ru",
    uiMode = UI_MODE_NIGHT_NO,
)

annotation class PreviewTvLightDark1080
