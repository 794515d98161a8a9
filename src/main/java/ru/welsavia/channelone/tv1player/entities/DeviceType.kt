package ru.welsavia.channelone.tv1player.entities

/**
 * Kind of the device the player runs on, with the name ([type]) the SDK reports for it.
 */
enum class DeviceType(val type: String) {
    MOBILE("mobile"),
    TABLET("tablet"),
    TV("tv"),
}
