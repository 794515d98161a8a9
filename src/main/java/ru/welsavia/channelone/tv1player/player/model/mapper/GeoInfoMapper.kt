/*
 * Turns optional balancer data into a GeoInfo carrying its geo and country, with an empty string
 * for any missing value, including when the input itself is null.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.player.model.BalancerData
import ru.welsavia.channelone.tv1player.player.model.GeoInfo

object GeoInfoMapper {

    @JvmStatic
    fun mapToGeoInfo(balancerData: BalancerData?): GeoInfo {
        return GeoInfo(
            balancerData?.geo ?: "",
            balancerData?.country ?: ""
        )
    }
}
