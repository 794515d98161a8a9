/*
 * Fills placeholder keys in ad URLs and objects with device, app and session values. Static values
 * are fixed when the object is built. Session values live in a map that the caller passes in and
 * that this class updates: timestamp and cache-busting are refreshed on every read, and the
 * playhead is set through setFrameTimestamp. URL replacement ignores case and URL-encodes each
 * value. Static values are applied first, then session values.
 */
package ru.welsavia.channelone.tv1player.ad

import android.net.Uri
import java.util.EnumMap
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.url.Bracket

internal class AdBracketsResolver(private val currentSessionBrackets: MutableMap<String, String>) {

    private val bracketValues: Map<String, String>

    init {
        // The playhead starts as "-1" in the shared session map and stays that way until
        // setFrameTimestamp is called.
        currentSessionBrackets[Bracket.MEDIAPLAYHEAD.bracketKey] = "-1"
        // EnumMap keeps Bracket declaration order, and mapKeys keeps that order. So replacements
        // run in enum order, with the enums turned into their bracketKey strings.
        bracketValues = mapOf(
            // Device

            Bracket.USER_OS_NAME to MustacheUtils.deviceOS,
            Bracket.USER_OS_VER_MAJOR to MustacheUtils.osVersionMajor,
            Bracket.USER_OS_VER_MINOR to MustacheUtils.osVersionMinor,
            Bracket.DEVICE_VENDOR to MustacheUtils.deviceVendor,
            Bracket.DEVICE_MODEL to MustacheUtils.deviceModel,

            // User

            Bracket.IFA to MustacheUtils.userId,
            Bracket.IFATYPE to MustacheUtils.ifaType,

            // Valvoro

            Bracket.PAGEURL to MustacheUtils.pageUrl,
            Bracket.APPBUNDLE to MustacheUtils.applicationID,
            Bracket.SDK_VERSION to MustacheUtils.sdkVersion,

            // STUBS

            Bracket.CLIENTUA to "-1",
            Bracket.DOMAIN to "-1",
            Bracket.VASTVERSIONS to "-1",
            Bracket.PLAYERSIZE to "-1",
            Bracket.USER_BROWSER to "-1",
            Bracket.USER_BROWSER_VER_MAJOR to "-1",
            Bracket.USER_BROWSER_VER_MINOR to "-1",
            Bracket.EXPAND_BUTTON_KEY_CODE to "-1",
        ).toMap(EnumMap<Bracket, String>(Bracket::class.java))
            .mapKeys { it.key.bracketKey }
    }

    /**
     * Locked on this object, so two concurrent calls cannot interleave their timestamp and
     * cache-busting writes with the replacement.
     */
    fun prepareUrl(urlWithMustaches: String): String = synchronized(this) {

        currentSessionBrackets[Bracket.TIMESTAMP.bracketKey] = MustacheUtils.timestamp
        currentSessionBrackets[Bracket.CACHEBUSTING.bracketKey] = MustacheUtils.cacheBusting

        val preparedUrl = urlWithMustaches.replaceBrackets(bracketValues)

        return preparedUrl.replaceBrackets(currentSessionBrackets)
    }

    fun getParamsFormAdEngine(): Map<String, String> {
        currentSessionBrackets[Bracket.TIMESTAMP.bracketKey] = MustacheUtils.timestamp
        currentSessionBrackets[Bracket.CACHEBUSTING.bracketKey] = MustacheUtils.cacheBusting

        // In the merged map, session entries override static entries that share a key.
        return bracketValues + currentSessionBrackets
    }

    /**
     * Uses reflection. Each declared String field whose whole value matches a key, ignoring case,
     * is replaced by that key's raw value, which is not URL-encoded. Fields that only contain a
     * key inside a longer text are left alone.
     */
    fun prepareFields(dataClass: Any) {
        getParamsFormAdEngine().forEach { (key, value) ->

            dataClass.javaClass.declaredFields.forEach { field ->
                field.isAccessible = true
                val fieldValue = field.get(dataClass)

                if (fieldValue is String)
                    if (fieldValue.lowercase() == key.lowercase()) {
                        field.set(dataClass, value)
                    }
            }
        }
    }

    /**
     * Any negative timestamp, for example -5, stores "-1" instead of a formatted playhead.
     */
    fun setFrameTimestamp(frameTimestamp: Long) {
        currentSessionBrackets[Bracket.MEDIAPLAYHEAD.bracketKey] =
            if (frameTimestamp < 0) "-1"
            else MustacheUtils.getPlayHead(frameTimestamp)
    }

    /**
     * Folds over the keys and replaces every occurrence, ignoring case. For example, with a key
     * "[X]" mapped to "a b", the text "u=[x]" becomes "u=a%20b".
     */
    private fun String.replaceBrackets(map: Map<String, String>): String {
        return map.keys.fold(this) { acc, key ->
            acc.replace(key, Uri.encode(map[key]), ignoreCase = true)
        }
    }
}
