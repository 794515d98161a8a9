package ru.welsavia.channelone.tv1player.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/**
 * True when the device runs in television UI mode (Android TV).
 */
internal fun Context.isAndroidTV(): Boolean =
    (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?)
        ?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
