package ru.welsavia.channelone.tv1player.api.entries

import ru.welsavia.channelone.tv1player.entities.VLightConfig

/**
 * The decoded VLight access token: the links of the reserve (VLight) check.
 */
data class JsonVLightResult(
    val vLightConfig: VLightConfig?,
)
