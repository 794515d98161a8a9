package ru.welsavia.channelone.tv1player.util

import android.content.pm.PackageManager
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ValvoroSDK

internal object DeviceChecker {
    /**
     * Возможность использования TV режима
     */
    var isTvModeEnabled = false

    /**
     * Read once when the object is initialized; false when there is no SDK instance.
     */
    val isTablet = ValvoroSDK.getInstance()?.resources?.getBoolean(R.bool.is_tablet) ?: false

    // Если устройство не поддерживает сенсорный экран или включен TV режим,
    // считаем, что это телевизор

    val isTv: Boolean get() = run {
        val ctx = ValvoroSDK.getInstance()
        // Without a context the device is assumed to have a touchscreen.
        val hasFeature = ctx?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ?: true
        !hasFeature || isTvModeEnabled
    }
}
