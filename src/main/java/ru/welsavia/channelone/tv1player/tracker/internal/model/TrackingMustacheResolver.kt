/*
 * Turns tracking URL templates into final URLs by replacing placeholder keys with current values.
 * The class keeps one table of values that lives across calls. The table starts with device, app
 * and default data, and the setters overwrite its entries as player state changes. Each
 * createValidUrl call first refreshes the event values. It then replaces keys in a fixed order:
 * frequency counts, the stored table, the container's time counters, ad counters and per-request
 * values. Last, it fills random placeholders and removes anything still matching the
 * unknown-placeholder pattern.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi
import java.util.EnumMap

class TrackingMustacheResolver(
    private val timeCountsResolver: TimeCountsResolver
) {

    /**
     * Entries stay until a setter overwrites them, so one value is reused in every later URL. A
     * key with no entry, such as BITRATE before setBitrate runs, is skipped by the table pass and
     * may be filled by a later pass or stripped at the end.
     */
    private val mustacheValues: EnumMap<Mustache, String> = EnumMap<Mustache, String>(Mustache::class.java).apply {
        set(Mustache.USER_OS_NAME, MustacheUtils.deviceOS)
        set(Mustache.SDK_VERSION, MustacheUtils.sdkVersion)
        set(Mustache.USER_OS_VER_MAJOR, MustacheUtils.osVersionMajor)
        set(Mustache.USER_OS_VER_MINOR, MustacheUtils.osVersionMinor)
        set(Mustache.DEVICE_VENDOR, MustacheUtils.deviceVendor)
        set(Mustache.DEVICE_MODEL, MustacheUtils.deviceModel)
        set(Mustache.CLIENT_TIME_ZONE_OFFSET, MustacheUtils.timeZoneOffset)
        set(Mustache.SID, MustacheUtils.sId)
        set(Mustache.UID, MustacheUtils.userId)
        set(Mustache.APPLICATION_ID, MustacheUtils.applicationID)
        set(Mustache.TNS_DEVICE_TYPE, MustacheUtils.tnsDeviceType)
        set(Mustache.DEVICE_TYPE, MustacheUtils.deviceType)
        set(Mustache.EVENT_TYPE, MustacheUtils.eventType)
        set(Mustache.WAS_BLACKOUTED, "0")
        set(Mustache.WAS_GEOBLOCKED, "0")
        set(Mustache.PIP, "0")
        set(Mustache.IS_SUBTITLES_ENABLED, "0")
        set(Mustache.STREAM_TS, MustacheUtils.currentUserTime)
        set(Mustache.STREAM_TS_MSEC, MustacheUtils.currentUserTimeMsec)
        set(Mustache.DRM, "0")
    }

    /**
     * Runs at the start of every URL build, so each URL gets a fresh event time and random number,
     * while the stream timestamp keeps its last stored value.
     */
    private fun updateEventParams(program: Program) {
        val currentUserTime = MustacheUtils.currentUserTime
        mustacheValues[Mustache.EVENT_TS] = currentUserTime
        mustacheValues[Mustache.EVENT_TS_MSEC] = MustacheUtils.currentUserTimeMsec
        mustacheValues[Mustache.INSTANT_RAND_U32INT] = MustacheUtils.randomU32Int

        // A missing or non-numeric STREAM_TS counts as 0. For example, "abc" logs a warning and
        // gives 0, which keeps the program ids off.
        val timestamp: Long = try {
            mustacheValues[Mustache.STREAM_TS]?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            Loggi.w("Timestamp parsing error")
            0L
        }

        // Program ids are only attached when a stream timestamp is known
        if (timestamp != 0L) {
            // Nothing here clears these ids, so ids written once stay in the table even if the
            // timestamp later reads as 0.
            mustacheValues[Mustache.PROJECT_ID] = program.projectId
            mustacheValues[Mustache.SEASON_ID] = program.seasonId
            mustacheValues[Mustache.PROGRAMME_ID] = program.programId
        }
    }

    /**
     * Sets an empty string, so the ad markup key becomes empty in the URL instead of holding an
     * old slot time.
     */
    fun clearStartMidRollStartTime() {
        mustacheValues[Mustache.AD_MARKUP_BEGIN_TS_MSEC] = ""
    }

    /**
     * The order of passes matters: once a pass replaces a key, later passes no longer find it. So
     * a key present both in the table and in mustachesForRequest gets the table's value.
     */
    @Synchronized
    internal fun createValidUrl(
        mustacheContainer: MustacheContainer,
        currentProgram: Program,
        urlWithMustaches: String,
        userFrequencyManager: UserFrequencyManager?
    ): String {
        var validUrl = urlWithMustaches
        updateEventParams(currentProgram)

        // A null manager or a null count gives an empty string, which removes the key. A cohort of
        // 3 becomes "3".
        mapOf(Mustache.FREQUENCY to userFrequencyManager?.currentCohortValue?.toString().orEmpty())
            .forEach { (mustache, value) ->
                validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
            }

        mapOf(Mustache.FREQUENCY_DAYS to userFrequencyManager?.watchedDaysCount?.toString().orEmpty())
            .forEach { (mustache, value) ->
                validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
            }

        mapOf(Mustache.FREQUENCY_ADS to userFrequencyManager?.adsWatchedCount?.toString().orEmpty())
            .forEach { (mustache, value) ->
                validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
            }

        mustacheValues.forEach { (mustache, value) ->
            validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
        }

        // A timer is reset only when its key is actually in the URL, so counters not sent keep
        // running.
        mustacheContainer.timeCounterMustaches?.forEach { (mustache, value) ->
            if (validUrl.contains(mustache.mustacheKey, ignoreCase = true)) {
                validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
                timeCountsResolver.resetTimer(mustache)
            }
        }

        mustacheContainer.adCounterMustaches?.forEach { (mustache, value) ->
            if (validUrl.contains(mustache.mustacheKey, ignoreCase = true)) {
                validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
            }
        }

        // There is no contains check here, because replace does nothing when the key is absent.
        mustacheContainer.mustachesForRequest.forEach { (mustache, value) ->
            validUrl = validUrl.replace(mustache.mustacheKey, Uri.encode(value), ignoreCase = true)
        }

        validUrl = MustacheUtils.replaceUniRandomMustaches(validUrl)

        // This is the only pass that treats a key as a regular expression, not as literal text.
        // Every leftover match is deleted.
        return validUrl.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), replacement = "")
    }

    fun hasDrm(hasDrm: Boolean) {
        mustacheValues[Mustache.DRM] = if (hasDrm) "1" else "0"
    }

    fun setBitrate(bitrate: Int) {
        mustacheValues[Mustache.BITRATE] = bitrate.toString()
    }

    fun setCdnDomain(cdnDomain: String) {
        mustacheValues[Mustache.CDN] = cdnDomain
    }

    fun setContentMode(mode: String) {
        mustacheValues[Mustache.MODE] = mode
    }

    fun setDrmSystem(system: String) {
        mustacheValues[Mustache.DRM_SYSTEM_NAME] = system
    }

    fun setEpgId(epgId: String) {
        mustacheValues[Mustache.EPG_ID] = epgId
    }

    fun setGoogleAdId(googleAdId: String) {
        mustacheValues[Mustache.ADV_ID] = googleAdId
    }

    fun setIsFullscreen(isFullscreen: Boolean) {
        mustacheValues[Mustache.IS_FULLSCREEN_MODE] = if (isFullscreen) "1" else "0"
    }

    fun setPipAttribute(isPip: Boolean) {
        mustacheValues[Mustache.PIP] = if (isPip) "1" else "0"
    }

    fun setRuid(ruid: String) {
        mustacheValues[Mustache.RUID] = ruid
    }

    fun setSdkConfigUrl(sdkConfigUrl: String) {
        mustacheValues[Mustache.SDK_CONFIG_URL] = sdkConfigUrl
    }

    fun setSocdemParams(socdemParams: String) {
        mustacheValues[Mustache.SOCDEM_RESULT] = socdemParams
    }

    /**
     * The value is in milliseconds as text. It stays until clearStartMidRollStartTime or another
     * call to this setter.
     */
    fun setStartMidRollSlotTime(startMidRollSlotTime: Long) {
        mustacheValues[Mustache.AD_MARKUP_BEGIN_TS_MSEC] = startMidRollSlotTime.toString()
    }

    fun setStreamFormat(streamFormat: String) {
        mustacheValues[Mustache.STREAM_FORMAT] = streamFormat
    }

    fun setStreamPath(path: String) {
        mustacheValues[Mustache.STREAM_PATH] = path
    }

    fun setStreamPathParams(path: String) {
        mustacheValues[Mustache.STREAM_PATH_PARAMS] = path
    }

    fun setSubtitlesAttribute(isSubtitlesEnabled: Boolean) {
        mustacheValues[Mustache.IS_SUBTITLES_ENABLED] = if (isSubtitlesEnabled) "1" else "0"
    }

    fun setTimestampMsecMustache(timestamp: String) {
        mustacheValues[Mustache.STREAM_TS_MSEC] = timestamp
    }

    /**
     * This value controls whether updateEventParams attaches program ids: "0" or non-numeric text
     * keeps them off.
     */
    fun setTimestampMustache(timestamp: String) {
        mustacheValues[Mustache.STREAM_TS] = timestamp
    }

    fun setWasBlackoutedMustache(isBlackouted: Boolean) {
        mustacheValues[Mustache.WAS_BLACKOUTED] = if (isBlackouted) "1" else "0"
    }

    fun setWasGeoblocked(isGeoblocked: Boolean) {
        mustacheValues[Mustache.WAS_GEOBLOCKED] = if (isGeoblocked) "1" else "0"
    }
}
