/*
 * Stateless helpers for the business and data layers: they mask token and personal fields in JSON
 * text and in phone numbers, normalise phone input, validate URLs, auth endpoints and field
 * values, and produce time stamps and random identifiers. Each function depends only on its
 * arguments and the object's constants, so calls need no order.
 */
package ru.ralveto.sdk.datalayer

import android.util.Base64
import android.webkit.URLUtil

import java.security.SecureRandom
import java.util.regex.Pattern

import java.util.UUID

/**
 * Общий набор полезных функций для использования в бизнес- и данных-слоях
 */
internal object GidUtils {
    private const val OFFSET_START = 2
    private const val OFFSET_END = 2
    private const val MASK_CHAR = '*'
    /**
     * Each alternative matches only the middle of one JSON string value. The lookbehind skips the
     * key plus a fixed number of leading characters, and the lookahead keeps a fixed number of
     * trailing ones: tokens, code and state keep 7 and 5, phone, sub and email keep 5 and 2, and
     * names keep only their first character.
     */
    const val SENSITIVE_DATA_PATTERN = "(?<=\"id_token\":\".{7})(.*?)(?=(.{5}\"))|" +
        "(?<=\"access_token\":\".{7})(.*?)(?=(.{5}\"))|" +
        "(?<=\"refresh_token\":\".{7})(.*?)(?=(.{5}\"))|" +
        "(?<=\"phone\":\".{5})(.*?)(?=(.{2}\"))|" +
        "(?<=\"sub\":\".{5})(.*?)(?=(.{2}\"))|" +
        "(?<=\"first_name\":\".{1})(.*?)(?=(\"))|" +
        "(?<=\"last_name\":\".{1})(.*?)(?=(\"))|" +
        "(?<=\"nickname\":\".{1})(.*?)(?=(\"))|" +
        "(?<=\"email\":\".{5})(.*?)(?=(.{2}\"))|" +
        "(?<=\"emails_confirmed\":\\[\".{5})(.*?)(?=(.{2}\"\\]))|" +
        "(?<=\"emails_unconfirmed\":\\[\".{5})(.*?)(?=(.{2}\"\\]))|" +
        "(?<=\"code\":\".{7})(.*?)(?=(.{5}\"))|" +
        "(?<=\"state\":\".{7})(.*?)(?=(.{5}\"))|" +
        "(?<=\"code_verifier\":\".{7})(.*?)(?=(.{5}\"))"
    private val NON_PHONE_SYMBOLS = "[^0-9]".toRegex()

    internal const val HEADER_VALUE_REGEX = "^[a-zA-Z0-9_ :;.,\\/\"'?!(){}\\[\\]@<>=\\-+*#\$&`" +
        "|~^%]*$"
    internal const val HEADER_TITLE_REGEX = "^[a-zA-Z0-9_-]*\$"
    internal const val HEADER_TITLE_LENGTH_MAX = 256
    internal const val FIELD_REGEX_DEFAULT =
        "[a-zA-Z0-9{}:.,+=\\-\"/_ ]+"
    internal const val FIELD_LENGTH_MAX = 2048
    const val VALID_URL_PATTERN =
        "^https://([a-z,A-Z-]+\\.k8s-dev\\.idplatform\\.example|[a-z,A-Z-]+\\.idplatform-auth\\.example|" +
                "[a-z,A-Z,-]+\\.idplatform\\.example)(/[^?]*|)"

    const val ENV_SEARCH_PATTERN = "(?<=\\/\\/)(.*?)(?=(-|\\.))"
    const val STRING_LENGTH_SHORT = 12
    const val STRING_LENGTH_LONG = 43

    /**
     * Each match becomes "...", so "access_token":"abcdefghijklmnop" turns into
     * "access_token":"abcdefg...lmnop".
     */
    fun maskSensitiveData(input: String): String {
        val pattern = Pattern.compile(SENSITIVE_DATA_PATTERN)
        val matcher = pattern.matcher(input)
        return matcher.replaceAll("...")
    }

    fun findEnvInUrl(url: String): String? {
        val pattern = Pattern.compile(ENV_SEARCH_PATTERN)
        val matcher = pattern.matcher(url)
        return if (matcher.find()) {
            matcher.group(0)
        } else {
            null
        }
    }

    /**
     * Throws IllegalStateException naming the key when URLUtil rejects the value.
     */
    fun validateUrl(key: String, value: String) {
        val isValid = URLUtil.isValidUrl(value)
        if (!isValid) {
            throw IllegalStateException("Unable to initialize GidSkd: field '$key' is not valid")
        }
    }

    /**
     * Keeps only digits and always adds a leading '+'. A leading 8 becomes 7, so "8 (912)
     * 345-67-89" and "+7 912 345-67-89" both give "+79123456789".
     */
    fun clearPhone(rawPhone: String): String {
        val phone = rawPhone.trim()
        var clearedPhone = phone.replace(NON_PHONE_SYMBOLS, "")
        when {
            phone.startsWith('+') -> {
                clearedPhone = "+$clearedPhone"
            }
            phone.startsWith('8') -> {
                clearedPhone = "+" + clearedPhone.replaceFirst("8", "7")
            }
            else -> {
                clearedPhone = "+$clearedPhone"
            }
        }
        return clearedPhone
    }

    fun checkField(field: String, value: String) {
        if (value.isBlank()) {
            throw IllegalStateException("Can't Initialize GidSkd - Field '$field' is blank")
        }
    }

    /**
     * Masks all but the first two and last two characters, then inserts spaces at 2, 6, 10 and 13
     * of the growing buffer, so "+79123456789" gives "+7 *** *** ** 89". Input shorter than ten
     * characters makes an insert throw.
     */
    fun maskPhone(phone: String): String {
        val maskedPhone = StringBuilder(phone)
        for (i in OFFSET_START until phone.length - OFFSET_END) {
            maskedPhone.setCharAt(i, MASK_CHAR)
        }
        maskedPhone.insert(2, ' ')
        maskedPhone.insert(6, ' ')
        maskedPhone.insert(10, ' ')
        maskedPhone.insert(13, ' ')
        return maskedPhone.toString()
    }

    fun unixTimeStamp(): Long {
        return (System.currentTimeMillis() / 1000)
    }

    fun unixTimeStampInMilliSeconds(): Long {
        return System.currentTimeMillis()
    }

    fun generateNonce(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * Base64 of n bytes yields about 4n/3 URL-safe characters, so the output is cut to exactly
     * length. For example, 12 bytes encode to 16 characters and the first 12 are kept.
     */
    fun createRandomString(length: Int = STRING_LENGTH_SHORT): String {
        val ranGen = SecureRandom()
        val aesKey = ByteArray(length)
        ranGen.nextBytes(aesKey)
        var randomString = Base64.encodeToString(aesKey, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        if (randomString.length > length)
            randomString = randomString.substring(0, length)
        return randomString
    }

    /**
     * Null gives false. Otherwise the whole string must be https, use a host from the pattern's
     * three domain families, and have an optional path with no '?' query.
     */
    fun validateAuthUrl(url: String?): Boolean {
        return url?.matches(VALID_URL_PATTERN.toRegex()) ?: false
    }

    /**
     * Empty data returns allowEmpty before any other check. Non-empty data must be no longer than
     * length and must match pattern as a whole string.
     */
    fun validateField(
        data: String,
        length: Int = FIELD_LENGTH_MAX,
        pattern: String = FIELD_REGEX_DEFAULT,
        allowEmpty: Boolean = true
    ): Boolean {
        if (data.isEmpty()) return allowEmpty
        if (data.length > length) return false
        return data.matches(pattern.toRegex())
    }

    fun createReqId(): String = UUID.randomUUID().toString().lowercase()

    fun createAccountNameUUID(): String = UUID.randomUUID().toString().lowercase()
}
