package ru.welsavia.channelone.tv1player.entities

/**
 * Kind of the device the player runs on, with the name ([type]) the SDK reports for it and the
 * OS name ([os]) sent for it, as the app names Android devices elsewhere.
 */
enum class DeviceType(val type: String, val os: String) {
    MOBILE("mobile", "android"),
    TABLET("tablet", "androidTablet"),
    TV("tv", "androidTv"),
}
