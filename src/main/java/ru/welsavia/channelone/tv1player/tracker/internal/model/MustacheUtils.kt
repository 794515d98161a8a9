/*
 * Supplies the string values that replace URL placeholders in tracking requests: device and OS
 * details, times, random numbers and session ids. Most values are getters computed again on each
 * read, so two reads of timestamp or sId can differ. Only pr and sessionId persist between calls,
 * and they stay empty until regeneratePR or regenerateSessionId runs. replaceUniRandomMustaches
 * and replaceRandomMustachesFromParams give each random-number placeholder its own fresh value.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.random.Random
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.providers.AdFoxProvider
import ru.welsavia.channelone.tv1player.providers.SocdemProvider
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper

object MustacheUtils {

    /**
     * Returned wherever a value is unavailable.
     */
    const val NO_DATA = ""
    const val TRUE = "1"
    const val FALSE = "0"
    const val UNDEFINED_BRACKET_VALUE = "-1"

    /**
     * Both start as null and are read through getPR and getSessionId, which return NO_DATA until
     * the matching regenerate method has run.
     */
    private var pr: String? = null
    private var sessionId: String? = null

    val userId: String
        get() = TrackerSettings.userId
    /**
     * Each read calls DeviceUtils.getType again on the SDK instance.
     */
    val deviceOS: String
        get() = DeviceUtils.getType(
            ValvoroSDK.getInstance()
        ).os

    val deviceType: String
        get() = DeviceUtils.getType(
            ValvoroSDK.getInstance()
        ).type
    /**
     * Получить цель.
     */
    val eventType: String get() = "1"

    /**
     * Получить тип устройства.
     */
    val tnsDeviceType: String
        get() = "3"

    /**
     * Получить время.
     *
     * В формате yyyy-MM-dd'T'HH:mm:ss.SSSZ
     */
    val timestamp: String
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(
            Calendar.getInstance().time
        )

    /**
     * Получить ecid-3.
     *
     * Формат: dvtp:<тип устройства>:adid:<id пользователя>:mac:<mac-адрес>
     */
    @JvmStatic
    val eid3: String
        get() {
            // With user id u and MAC m, the result is dvtp:3:adid:u:mac:m.
            val eid: String =
                "dvtp:".plus(tnsDeviceType) +
                    ":adid:" + userId +
                    NO_DATA +
                    ":mac:" +
                    MacAddressHelper.macAddress
            Loggi.d("EID_3", "eid3 is: $eid")
            return eid
        }

    /**
     * Получить ifa-тип.
     *
     * всегда возвращает "sessionid"
     */
    val ifaType: String get() = "sessionid"

    /**
     * Получить ю-эр-эль страницы.
     *
     * Всегда возвращает ноль.
     */
    val pageUrl: String get() = FALSE

    /**
     * Получить время на воспроизводящей голове
     *
     * В формате yyyy-MM-dd'T'HH:mm:ss.SSSZ
     */
    fun getPlayHead(frameTimestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(frameTimestamp)

    /**
     * Получить айди контроля.
     *
     * Случайный UUID.
     */
    val sId: String get() = UUID.randomUUID().toString()

    fun regeneratePR() {
        pr = randomU32Int
    }

    fun getPR(): String = pr ?: NO_DATA

    fun regenerateSessionId() {
        // Epoch milliseconds followed directly by a random int, with no separator, so a time of
        // 1000 and a random value of 42 give 100042.
        sessionId = Date().time.toString() + randomU32Int
    }

    fun getSessionId(): String = sessionId ?: NO_DATA

    /**
     * Получить текущую временную метку.
     *
     * Берём таймстамп и делим на 1000.
     */
    val currentUserTime: String
        get() {
            // Integer division drops the milliseconds, so 1234567 ms becomes 1234.
            val ts = Calendar.getInstance().timeInMillis
            return (ts / 1000).toString()
        }

    /**
     * Получить таймстамп в миллисекундах.
     */
    val currentUserTimeMsec: String
        get() = Calendar.getInstance().timeInMillis.toString()

    /**
     * Получить случайное значение.
     */
    val cacheBusting: String
        get() = List(8) {
            // Eight signed random ints are joined without a separator, so the text can contain
            // minus signs and its length varies.
            Random.nextInt()
        }.joinToString("")

    /**
     * Получить случайное положительное число типа Int.
     */
    val randomU32Int: String get() = Random.nextInt(1, Int.MAX_VALUE).toString()

    /**
     * Получить мажорную версию ОС.
     */
    val osVersionMajor: String
        get() = Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: NO_DATA

    /**
     * Получить версию ОС.
     *
     * Это всё что после мажорной версии
     */
    val osVersionMinor: String
        get() = Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: NO_DATA

    /**
     * Получить версию SDK.
     */
    val sdkVersion: String get() = Uri.encode("6.2.0")

    /**
     * Получить название и версию ОС.
     */
    val osNameAndVersion: String
        get() = deviceOS + " " + Build.VERSION.RELEASE

    /**
     * Получить производителя устройства.
     */
    val deviceVendor: String
        get() = Build.MANUFACTURER ?: NO_DATA

    /**
     * Получить модель устройства.
     */
    val deviceModel: String
        get() = Build.MODEL ?: NO_DATA

    /**
     * Получить application id.
     *
     * Берёт имя пакета из контекста и кодирует его для URL.
     */
    val applicationID: String
        get() = try {
            // An exception from the lookup is logged and yields NO_DATA, and a missing instance or
            // context also yields NO_DATA through the null chain.
            val ctx = ValvoroSDK.getInstance()?.applicationContext
            val packageName = ctx?.packageName ?: NO_DATA
            Uri.encode(packageName)
        } catch (e: Exception) {
            Loggi.e("GET_APPLICATION_ID_ERROR: ", e)
            NO_DATA
        }

    val lpdid: String?
        get() = AdFoxProvider.lpdid

    /**
     * Throws if the SDK instance is null, so call it only after that instance exists.
     */
    fun getSocdemParams(epgId: String): Map<String, String> =
        SocdemProvider.getSocdemParamsByEpgId(ValvoroSDK.getInstance()!!, epgId)

    /**
     * rawOffset is the zone's standard offset in milliseconds, without daylight saving, so UTC+3
     * gives 10800000 / 1000 = 10800 seconds.
     */
    val timeZoneOffset: String get() = (TimeZone.getDefault().rawOffset / 1000).toString()

    /**
     * Each value in the map is overwritten with its placeholders replaced.
     */
    fun replaceRandomMustachesFromParams(params: MutableMap<String, String>) {
        for (entry in params.entries) {
            params[entry.key] = replaceUniRandomMustaches(entry.value)
        }
    }

    /**
     * Заменяет каждое вхождение мустаче случайного числа своим случайным значением.
     */
    fun replaceUniRandomMustaches(url: String): String {
        var result = url
        // replaceFirst runs repeatedly so that every occurrence gets its own random number, while
        // a single replace call would put one value everywhere. With two placeholders, two passes
        // replace them, and the third pass finds no change and returns.
        while (true) {
            // The placeholder key matches in any letter case.
            val replaced = result.replaceFirst(
                Mustache.INSTANT_RAND_U32INT_UNI.mustacheKey,
                randomU32Int,
                ignoreCase = true
            )
            if (replaced == result) {
                return replaced
            }
            result = replaced
        }
    }
}
