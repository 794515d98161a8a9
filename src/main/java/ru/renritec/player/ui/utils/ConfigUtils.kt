package ru.renritec.player.ui.utils

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Checks if current screen is in landscape mode
 */
@Composable
internal fun isLandscapeMode(): Boolean = LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE

/**
 * Checks if current screen is in portrait mode
 */
@Composable
internal fun isPortraitMode(): Boolean = LocalConfiguration.current.orientation == ORIENTATION_PORTRAIT

/**
 * Checks if device is classified as "tablet": smallestScreenWidthDp is at least 600
 */
@Composable
internal fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
