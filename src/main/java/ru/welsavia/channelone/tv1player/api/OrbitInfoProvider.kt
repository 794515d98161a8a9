/*
 * Chooses which configured orbit the player should use and turns it into an OrbitResult.
 * setUpCurrentOrbit checks the configuration, fetches the viewer's timezone data, matches it
 * against the orbits and maps the match into orbit info, stream API URLs and tracking data.
 * Missing configuration, a failed request or no match all fall back to a result built from the
 * player configuration and its default timezone. No state is kept between calls, so each call
 * repeats the timezone request.
 */
package ru.welsavia.channelone.tv1player.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.entries.TimezoneResponse
import ru.welsavia.channelone.tv1player.api.mappers.OrbitTrackingInfoMapper
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.LiveStreamApiDataSourceMapper
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitInfoMapper

internal class OrbitInfoProvider(
    private val retrofit: Retrofit,
    private val playerConfiguration: PlayerConfiguration,
    private val secondaryApiErrorListener: SecondaryApiErrorListener
) {

    /**
     * Runs on the IO dispatcher; the early return skips the network request entirely when no
     * timezone URL or no orbit is configured.
     */
    suspend fun setUpCurrentOrbit(): OrbitResult = withContext(Dispatchers.IO) {
        if (!isOrbitConfigurationValid()) {
            return@withContext sendDefaultStreamData()
        }
        sendOrbit(findCurrentOrbit(getTimezone()))
    }

    /**
     * HTTP failures are reported with their status code and any other throwable as a parse error;
     * both return null, which findCurrentOrbit passes through and sendOrbit turns into default
     * data.
     */
    private suspend fun getTimezone(): TimezoneResponse? = withContext(Dispatchers.IO) {
        val url = playerConfiguration.timezoneApiUrl ?: return@withContext null
        try {
            retrofit.create(TimezoneApi::class.java).getTimezone(url)?.result
        } catch (e: HttpException) {
            secondaryApiErrorListener.onRequestHttpErrorCode(e.code(), url, e)
            null
        } catch (e: Throwable) {
            secondaryApiErrorListener.onParseResponseError(url, e)
            null
        }
    }

    private fun isOrbitConfigurationValid(): Boolean =
        !playerConfiguration.timezoneApiUrl.isNullOrEmpty() && playerConfiguration.orbits.isNotEmpty()

    /**
     * Looks the orbit up by geo name id first, then by region ISO code, then by timezone.
     */
    private fun findCurrentOrbit(timezoneResponse: TimezoneResponse?): Orbit? {
        // Precedence example: if orbit A lists the response's timezone and orbit B its region
        // code, B wins because region is checked before timezone; among equal matches the first
        // orbit in configuration order wins.
        if (timezoneResponse == null) return null
        val orbits = playerConfiguration.orbits
        return orbits.firstOrNull { it.geoNameIds.contains(timezoneResponse.geoNameId) }
            ?: orbits.firstOrNull { it.regionIsoCode.contains(timezoneResponse.regionIsoCode) }
            ?: orbits.firstOrNull { it.timezones.contains(timezoneResponse.timezone) }
    }

    /**
     * Used both for invalid configuration and for the no-match case; tracking data is left empty
     * here.
     */
    private fun sendDefaultStreamData(): OrbitResult {
        val liveStreamApiDataSource = LiveStreamApiDataSourceMapper.mapFromPlayerConfig(playerConfiguration)
        val orbitInfo = OrbitInfo.createOrbitInfoFromTimeZone(playerConfiguration.defaultTimezone)
        val orbitTrackingData = OrbitTrackingData.createEmptyOrbitTrackingData()
        return OrbitResult(orbitInfo, liveStreamApiDataSource, orbitTrackingData)
    }

    private fun sendOrbit(orbit: Orbit?): OrbitResult {
        if (orbit == null) {
            return sendDefaultStreamData()
        }
        val liveStreamApiDataSource = LiveStreamApiDataSourceMapper.mapFromOrbit(playerConfiguration, orbit)
        val orbitTrackingData = OrbitTrackingInfoMapper.map(orbit)
        val orbitInfo = OrbitInfoMapper.map(orbit)
        return OrbitResult(orbitInfo, liveStreamApiDataSource, orbitTrackingData)
    }
}
