package ru.welsavia.channelone.tv1player.api.entries

/**
 * Reply of the vlunbeat link: the reserve lock flag, "1" when set.
 */
data class VLightUnBeatEntry(
    val result: Result?,
) {
    data class Result(
        val lock: String?,
    )
}
