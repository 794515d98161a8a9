/*
 * Builds an OrbitInfo from an Orbit, copying its three lists into new ArrayLists so later edits to
 * the source lists don't reach it.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

object OrbitInfoMapper {

    fun map(orbit: Orbit) = OrbitInfo(
        ArrayList(orbit.timezones),
        ArrayList(orbit.regionIsoCode),
        ArrayList(orbit.geoNameIds),
        orbit.epgId
    )
}
