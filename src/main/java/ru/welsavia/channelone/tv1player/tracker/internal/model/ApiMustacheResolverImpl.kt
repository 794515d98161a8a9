/*
 * Fills placeholder keys in tracking URLs from one shared object. Device and app values are
 * captured once into two enum maps, and the setters add the checksum, CDN domain and EPG id to the
 * first map. Frequency figures are read from the manager on every call. createValidUrl URL-encodes
 * each value, replaces keys regardless of case, then strips leftover placeholders, so the setters
 * must run before any URL that needs their values is built.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import java.util.EnumMap
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManager
import ru.welsavia.channelone.tv1player.url.Bracket
import ru.welsavia.channelone.tv1player.url.Mustache

internal object ApiMustacheResolverImpl : ApiMustacheResolver {

    /**
     * Filled once when the object initialises. Later changes come only from the setters below,
     * which overwrite entries here.
     */
    private val mustacheValues = EnumMap<Mustache, String>(Mustache::class.java).apply {
        put(Mustache.APPLICATION_ID, MustacheUtils.applicationID)
        put(Mustache.STREAMING_SERVICE_APP_ID, MustacheUtils.applicationID)
        put(Mustache.OS_NAME_AND_VERSION, MustacheUtils.osNameAndVersion)
        put(Mustache.UID, MustacheUtils.userId)
        put(Mustache.SID, MustacheUtils.sId)
        put(Mustache.SDK_VERSION, MustacheUtils.sdkVersion)
    }

    /**
     * Fixed values for bracket-style keys. They never change after initialisation and are matched
     * by bracketKey rather than mustacheKey.
     */
    private val bracketValues = EnumMap<Bracket, String>(Bracket::class.java).apply {
        put(Bracket.USER_OS_NAME, MustacheUtils.deviceOS)
        put(Bracket.USER_OS_VER_MAJOR, MustacheUtils.osVersionMajor)
        put(Bracket.USER_OS_VER_MINOR, MustacheUtils.osVersionMinor)
        put(Bracket.DEVICE_VENDOR, MustacheUtils.deviceVendor)
        put(Bracket.DEVICE_MODEL, MustacheUtils.deviceModel)
        put(Bracket.IFA, MustacheUtils.userId)
        put(Bracket.IFATYPE, MustacheUtils.ifaType)
        put(Bracket.PAGEURL, MustacheUtils.pageUrl)
        put(Bracket.APPBUNDLE, MustacheUtils.applicationID)
        put(Bracket.SDK_VERSION, MustacheUtils.sdkVersion)
    }

    /**
     * Null until setUserFrequencyManager runs. While it is null, the three frequency placeholders
     * are replaced with an empty string.
     */
    private var userFrequencyManager: UserFrequencyManager? = null

    @Synchronized
    override fun createValidUrl(urlWithMustaches: String): String {
        var url = urlWithMustaches

        // Frequency values are read from the manager on each call, so a URL reflects the counts at
        // that moment. For example, a cohort value of 3 turns the FREQUENCY key into 3.
        EnumMap<Mustache, String>(Mustache::class.java).apply {
            put(Mustache.FREQUENCY, userFrequencyManager?.currentCohortValue?.toString().orEmpty())
        }
            .mapValues { Uri.encode(it.value) }
            .forEach { mustache ->
                url = url.replace(mustache.key.mustacheKey, mustache.value, true)
            }

        EnumMap<Mustache, String>(Mustache::class.java).apply {
            put(
                Mustache.FREQUENCY_DAYS,
                userFrequencyManager?.watchedDaysCount?.toString().orEmpty()
            )
        }
            .mapValues { Uri.encode(it.value) }
            .forEach { mustache ->
                url = url.replace(mustache.key.mustacheKey, mustache.value, true)
            }

        EnumMap<Mustache, String>(Mustache::class.java).apply {
            put(Mustache.FREQUENCY_ADS, userFrequencyManager?.adsWatchedCount?.toString().orEmpty())
        }
            .mapValues { Uri.encode(it.value) }
            .forEach { mustache ->
                url = url.replace(mustache.key.mustacheKey, mustache.value, true)
            }

        // Values are encoded on each call, so the setters store them raw. Replacement follows enum
        // declaration order.
        mustacheValues
            .mapValues { Uri.encode(it.value) }
            .forEach { mustache ->
                url = url.replace(mustache.key.mustacheKey, mustache.value, true)
            }

        bracketValues
            .mapValues { Uri.encode(it.value) }
            .forEach { bracket ->
                url = url.replace(bracket.key.bracketKey, bracket.value, true)
            }

        // Runs after every known key has been replaced, so it only sees what the earlier
        // replacements left. It removes each remaining match of the unknown-key pattern.
        url = url.replace(Mustache.UNKNOWN_MUSTACHE.mustacheKey.toRegex(), "")
        url = url.replace(Bracket.UNKNOWN_BRACKET.bracketKey.toRegex(), "")

        return url
    }

    /**
     * Unlike createValidUrl, this replaces case-sensitively and inserts programmeId without
     * URL-encoding.
     */
    override fun resolveProgrammeId(url: String, programmeId: String): String =
        url.replace(Mustache.PROGRAMME_ID.mustacheKey, programmeId)

    override fun setUserFrequencyManager(userFrequencyManager: UserFrequencyManager) {
        this.userFrequencyManager = userFrequencyManager
    }

    override fun setConfigCheckSum(checksum: String) {
        mustacheValues[Mustache.CONFIG_CHECKSUM_SHA256] = checksum
    }

    override fun setCustomCdnDomain(customCdnDomain: String) {
        mustacheValues[Mustache.CUSTOM_CDN_DOMAIN] = customCdnDomain
    }

    override fun setEpgId(epgId: String) {
        mustacheValues[Mustache.EPG_ID] = epgId
    }
}
