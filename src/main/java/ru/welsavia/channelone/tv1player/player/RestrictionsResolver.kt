/*
 * Periodically decides whether the main video or a replacement should play, based on restriction
 * data and the viewer's country and geo, and notifies a listener. startObserveRestrictions
 * launches two IO loops that share restrictionData: one polls the repository and overwrites it,
 * and the other reads it each refreshPeriod and calls onRestrictionStart or onRestrictionEnd on
 * the main thread. setStreamTimeStamp supplies the stream time to check against; release cancels
 * both loops and the scope's job, after which no further coroutines start.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valvovia.StreamSource
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.RestrictionData
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

internal class RestrictionsResolver(
    private val restrictionsListener: RestrictionsListener,
    private val refreshPeriod: Long,
    private val restrictionsRepository: RestrictionsRepository?,
    private val geoInfo: GeoInfo
) : CoroutineScope {

    companion object {
        /**
         * Marks streamTimeStamp as unset, so the timestamp inside the restriction data is used
         * instead.
         */
        internal const val FAIL_PARAM = -1L
    }

    /**
     * A SupervisorJob keeps one failing loop from cancelling its sibling.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Guards against launching duplicate loops when start is called repeatedly.
     */
    private var observing = false
    private var streamTimeStamp = FAIL_PARAM
    /**
     * Written by the repository loop and read by the decision loop. If the repository is null, the
     * value set here is never replaced.
     */
    private var restrictionData = RestrictionData.createEmptyRestrictionData()
    private var streamJob: Job? = null
    private var restrictionsJob: Job? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun release() {
        stopObserveRestrictions()
        job.cancel()
    }

    fun setStreamTimeStamp(currentTimestamp: Long) {
        streamTimeStamp = currentTimestamp
    }

    /**
     * Any leftover jobs are cancelled before relaunching, so at most one loop of each kind runs.
     */
    fun startObserveRestrictions() {
        Loggi.w("Try to start restrictions observe.")
        if (!observing) {
            streamJob?.cancel()
            streamJob = launch(Dispatchers.IO) {
                while (isActive) {
                    // The listener is called on every tick, not only when the result changes, so
                    // its handlers get repeated calls.
                    if (streamOrReplacement(restrictionData) == StreamSource.REPLACEMENT) {
                        startRestrictionIfNeed()
                    } else {
                        stopRestrictionIfNeed()
                    }
                    delay(refreshPeriod)
                }
            }

            restrictionsJob?.cancel()
            restrictionsJob = launch(Dispatchers.IO) {
                while (isActive) {
                    // With a null repository this loop only sleeps.
                    restrictionsRepository?.let {
                        restrictionData = it.getRestrictions()
                        Loggi.w("New restriction data $restrictionData")
                    }

                    delay(refreshPeriod)
                }
            }

            observing = true
        }
    }

    fun stopObserveRestrictions() {
        Loggi.w("Try to stop restrictions observe.")
        if (observing) {
            streamJob?.cancel()
            restrictionsJob?.cancel()
            observing = false
        }
    }

    /**
     * The listener is invoked on Dispatchers.Main, since the loop itself runs on IO.
     */
    private suspend fun startRestrictionIfNeed() = withContext(Dispatchers.Main) {
        restrictionsListener.onRestrictionStart()
    }

    private suspend fun stopRestrictionIfNeed() = withContext(Dispatchers.Main) {
        restrictionsListener.onRestrictionEnd()
    }

    /**
     * Chooses the main video or the replacement according to the restriction
     * that is active at the current stream time and the viewer's country and geo.
     */
    private fun streamOrReplacement(restrictionData: RestrictionData): StreamSource {
        val restrictions = restrictionData.restrictions
        val currentTimestamp =
            if (streamTimeStamp == FAIL_PARAM) restrictionData.currentTimestamp else streamTimeStamp

        // Bounds are strict, so a timestamp equal to beginTs or endTs matches nothing. When ranges
        // overlap, the first restriction in list order wins.
        val restriction = restrictions.firstOrNull {
            it.beginTs < currentTimestamp && currentTimestamp < it.endTs
        } ?: return StreamSource.MAIN_VIDEO

        val noCountryRules = restriction.allowedCountries.isEmpty() && restriction.forbiddenCountries.isEmpty()
        val countryNotForbidden = restriction.allowedCountries.isEmpty() &&
            !restriction.forbiddenCountries.contains(geoInfo.country)
        val countryForbidden = restriction.forbiddenCountries.contains(geoInfo.country)
        val countryAllowed = restriction.allowedCountries.contains(geoInfo.country) &&
            !restriction.forbiddenCountries.contains(geoInfo.country)
        val noGeoRules = restriction.allowedGeo.isEmpty() && restriction.forbiddenGeo.isEmpty()
        val geoNotForbidden = restriction.allowedGeo.isEmpty() &&
            !restriction.forbiddenGeo.contains(geoInfo.geo)
        val geoForbidden = restriction.forbiddenGeo.contains(geoInfo.geo)
        val geoAllowed = restriction.allowedGeo.contains(geoInfo.geo) &&
            !restriction.forbiddenGeo.contains(geoInfo.geo)

        // Rules apply in order, with the first match winning. Example: broadcasting is allowed,
        // allowedCountries holds only A, and there are no geo rules. A viewer in B fails every
        // rule up to the else branch and gets REPLACEMENT, while a viewer in A reaches
        // countryAllowed and gets MAIN_VIDEO.
        return when {
            // A restriction that disallows broadcasting forces the replacement whatever the
            // country or geo lists say.
            !restriction.broadcastingAllowed -> StreamSource.REPLACEMENT
            noCountryRules && noGeoRules -> StreamSource.MAIN_VIDEO
            countryNotForbidden && geoNotForbidden -> StreamSource.MAIN_VIDEO
            countryForbidden || geoForbidden -> StreamSource.REPLACEMENT
            countryAllowed -> StreamSource.MAIN_VIDEO
            geoAllowed -> StreamSource.MAIN_VIDEO
            else -> StreamSource.REPLACEMENT
        }
    }

}
