package ru.welsavia.channelone.tv1player.api.entries

/**
 * Reply of the vlbeat link: the reserve stream URL to switch to.
 */
data class VLightBeatEntry(
    val result: Result?,
) {
    data class Result(
        val vlightUrl: String?,
    )
}
