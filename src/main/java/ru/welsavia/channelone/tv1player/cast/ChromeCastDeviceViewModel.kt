package ru.welsavia.channelone.tv1player.cast

import java.io.Serializable

/**
 * A cast device as the device dialogs list it. Serializable, because the device list travels in
 * the dialog fragment's arguments.
 */
data class ChromeCastDeviceViewModel(
    @JvmField val name: String?,
    @JvmField val title: String?,
    @JvmField val address: String?,
) : Serializable
