/*
 * Classifies the device as TV, tablet or mobile from touchscreen support, a forced TV flag and a
 * tablet resource flag, with TV taking priority over tablet.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import android.content.pm.PackageManager
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.DeviceType

object DeviceUtils {

    var isTvModeEnabled: Boolean = false

    fun getType(context: Context?): DeviceType {
        val packageManager = context?.packageManager
        // TV when a non-null context reports no touchscreen, or whenever isTvModeEnabled is set.
        val isTv =
            !(context == null || packageManager == null || packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) || isTvModeEnabled
        // A null context counts as not a tablet.
        val isTablet = context?.resources?.getBoolean(R.bool.is_tablet) ?: false
        return when {
            isTv -> DeviceType.TV
            isTablet -> DeviceType.TABLET
            else -> DeviceType.MOBILE
        }
    }
}
