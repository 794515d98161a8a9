/*
 * Converts JSON text from the auth backend into the SDK's value objects. It also turns config and
 * parameter maps back into JSON or form-encoded strings. Each create method parses its whole input
 * into a JSONObject and reads fields by the key constants in the companion object. Two helper
 * families do the reading: get-based readers throw JSONException on a missing key, and opt-based
 * safe readers fall back to "", false, 0 or NaN. configToJsonString and createGidConfig are a
 * matched pair, so a field added to one must be added to the other. The class keeps no state, so
 * its methods can be called in any order.
 */
package ru.ralveto.sdk.datalayer

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject
import ru.ralveto.sdk.objects.Branding
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.GidConsentScopes
import ru.ralveto.sdk.objects.GidCustomColors
import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.QrInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.SignInOtpInfo
import ru.ralveto.sdk.objects.UserInfo
import java.net.URLEncoder

class GidObjectFactory {
    /**
     * Holds the JSON key names used by every create method; each constant's name is its literal
     * key, except x_gid_expires, which holds a hyphenated header name. Because the companion is
     * private, the keys are referenced unqualified, so names such as scope, state and code here
     * are these strings.
     */
    private companion object Fields {
        // @formatter:off
        @Deprecated("") const val accent = "accent"
        @Deprecated("") const val accent_hovered = "accent_hovered"
        @Deprecated("") const val accent_pressed = "accent_pressed"
        @Deprecated("") const val accept_targeting = "accept_targeting"
        @Deprecated("") const val access_token = "access_token"
        @Deprecated("") const val action = "action"
        @Deprecated("") const val additional_data = "additional_data"
        @Deprecated("") const val background = "background"
        @Deprecated("") const val background_enabled = "background_enabled"
        @Deprecated("") const val branding_enabled = "branding_enabled"
        @Deprecated("") const val captcha_id = "captcha_id"
        @Deprecated("") const val captcha_image_base64 = "captcha_image_base64"
        @Deprecated("") const val channel = "channel"
        @Deprecated("") const val client_id = "client_id"
        @Deprecated("") const val code = "code"
        @Deprecated("") const val comments = "comments"
        @Deprecated("") const val confirmed = "confirmed"
        @Deprecated("") const val custom_colors = "custom_colors"
        @Deprecated("") const val deleted = "deleted"
        @Deprecated("") const val disabled = "disabled"
        @Deprecated("") const val enable_kfp = "enable_kfp"
        @Deprecated("") const val error_code = "error_code"
        @Deprecated("") const val expires_in = "expires_in"
        @Deprecated("") const val extend_agreement = "extend_agreement"
        @Deprecated("") const val extended_data = "extended_data"
        @Deprecated("") const val external_id = "external_id"
        @Deprecated("") const val gid_branding = "gid_branding"
        @Deprecated("") const val goya = "goya"
        @Deprecated("") const val has_password = "has_password"
        @Deprecated("") const val has_reset_password = "has_reset_password"
        @Deprecated("") const val id = "id"
        @Deprecated("") const val id_token = "id_token"
        @Deprecated("") const val inactive = "inactive"
        @Deprecated("") const val legal_entity = "legal_entity"
        @Deprecated("") const val level = "level"
        @Deprecated("") const val lite = "lite"
        @Deprecated("") const val login_tag = "login_tag"
        @Deprecated("") const val logo = "logo"
        @Deprecated("") const val nonce = "nonce"
        @Deprecated("") const val num_key = "num_key"
        @Deprecated("") const val openid = "openid"
        @Deprecated("") const val otp_sid = "otp_sid"
        @Deprecated("") const val partner_name = "partner_name"
        @Deprecated("") const val personal_data_agreement = "personal_data_agreement"
        @Deprecated("") const val personal_data_policy = "personal_data_policy"
        @Deprecated("") const val phone = "phone"
        @Deprecated("") const val qr_auth = "qr_auth"
        @Deprecated("") const val qr_url = "qr_url"
        @Deprecated("") const val queues = "queues"
        @Deprecated("") const val redirect_to = "redirect_to"
        @Deprecated("") const val redirect_uri = "redirect_uri"
        @Deprecated("") const val refresh_token = "refresh_token"
        @Deprecated("") const val restore_password_window = "restore_password_window"
        @Deprecated("") const val rule_versions = "rule_versions"
        @Deprecated("") const val rules = "rules"
        @Deprecated("") const val scope = "scope"
        @Deprecated("") const val score = "score"
        @Deprecated("") const val sms_id = "sms_id"
        @Deprecated("") const val state = "state"
        @Deprecated("") const val status = "status"
        @Deprecated("") const val success = "success"
        @Deprecated("") const val tags = "tags"
        @Deprecated("") const val theme = "theme"
        @Deprecated("") const val token_type = "token_type"
        @Deprecated("") const val tos = "tos"
        @Deprecated("") const val trackers = "trackers"
        @Deprecated("") const val tracking_receiver = "tracking_receiver"
        @Deprecated("") const val user_agreement = "user_agreement"
        @Deprecated("") const val wait_seconds = "wait_seconds"
        @Deprecated("") const val x_gid_expires = "x-gid-expires"
        // @formatter:on
    }

    /**
     * Writes every GidConfig field under the camelCase key that createGidConfig reads back with
     * getString. org.json's put removes the key when the value is null, so a null field here would
     * make the matching getString throw on reload.
     */
    fun configToJsonString(config: GidConfig): String {
        val json = JSONObject()
        json.put("clientId", config.clientId)
        json.put("secret", config.secret)
        json.put("baseUrl", config.baseUrl)
        json.put("backendBaseUrl", config.backendBaseUrl)
        json.put("scope", config.scope)
        json.put("deviceType", config.deviceType)
        json.put("loginRedirectUri", config.loginRedirectUri)
        json.put("logoutRedirectUri", config.logoutRedirectUri)
        json.put("anchorApps", JSONArray(config.anchorApps))
        json.put("clientSecret", config.clientSecret)
        json.put("cid", config.cid)
        json.put("sessionId", config.sessionId)
        json.put("appmetricaDeviceId", config.appmetricaDeviceId)
        json.put("productName", config.productName)

        // The customHeaders object is written even when there are no headers, because
        // createGidConfig reads it with getJSONObject and would throw if it were absent.
        val customHeaders = JSONObject()
        for ((header, value) in config.customHeaders) {
            customHeaders.put(header, value)
        }
        json.put("customHeaders", customHeaders)

        val backendPath = JSONObject()
        backendPath.put("authOtpPath", config.backendPath.authOtpPath)
        backendPath.put("authCodePath", config.backendPath.authCodePath)
        backendPath.put("refreshPath", config.backendPath.refreshPath)
        backendPath.put("revokePath", config.backendPath.revokePath)
        json.put("backendPath", backendPath)

        return json.toString()
    }

    /**
     * A missing or non-object scope yields an empty map rather than an error. Each value goes
     * through optString, so non-string values arrive as their text form.
     */
    fun createConsentInfo(string: String): GidConsentScopes {
        val json = JSONObject(string)
        val scopesJson = json.optJSONObject(scope)
        val scopes = mutableMapOf<String, String>()
        if (scopesJson != null) {
            for (key in scopesJson.keys()) {
                scopes[key] = safeString(scopesJson, key)
            }
        }
        return GidConsentScopes(scopes)
    }

    fun createGidClientConfig(string: String): GidClientConfig {
        val json = JSONObject(string)
        // enable_kfp and state are required and throw when absent. The rest are optional: goya
        // defaults to false and tracking_receiver defaults to true, so
        // {"enable_kfp":true,"state":"s"} gives goya=false and trackingReceiver=true.
        val enableKfp = readBoolean(json, enable_kfp)

        return GidClientConfig(
            enableKfp = enableKfp,
            externalId = safeStringOrNull(json, external_id),
            state = string(json, state),
            goya = safeBoolean(json, goya),
            trackingReceiver = safeBoolean(json, tracking_receiver, true)
        )
    }

    /**
     * Only enable_kfp is required here. A missing trackers array becomes an empty list, while a
     * missing login_tag becomes null, so callers can tell an absent tag list from an empty one.
     */
    fun createGidPublicClientConfig(string: String): GidClientConfig {
        val json = JSONObject(string)

        return GidClientConfig(
            enableKfp = readBoolean(json, enable_kfp),
            trackers = stringList(json, trackers),
            externalId = safeStringOrNull(json, external_id),
            loginTag = safeStringListOrNull(json, login_tag)
        )
    }

    /**
     * Both fields are optional and come back as "" when absent. Only text that is not valid JSON
     * makes this throw.
     */
    fun createCaptchaInfo(string: String): CaptchaInfo {
        val json = JSONObject(string)

        return CaptchaInfo(
            captchaId = safeString(json, captcha_id),
            captchaImageBase64 = safeString(json, captcha_image_base64)
        )
    }

    fun createGidConfig(jsonStr: String): GidConfig {
        val json = JSONObject(jsonStr)
        val anchorApps = mutableListOf<String>()
        // getJSONArray is looked up again on each pass. get(i).toString() turns non-string
        // elements into text, so [1,"a"] becomes ["1","a"].
        for (i in 0 until json.getJSONArray("anchorApps").length()) {
            anchorApps.add(json.getJSONArray("anchorApps").get(i).toString())
        }

        val customHeaders = mutableMapOf<String, String>()
        // getJSONObject and getString throw when customHeaders, backendPath or any of the four
        // paths is missing, so only text shaped like configToJsonString output is accepted.
        val customHeadersObj = json.getJSONObject("customHeaders")
        customHeadersObj.keys().forEach {
            customHeaders[it] = customHeadersObj.getString(it)
        }

        val backendPathObj = json.getJSONObject("backendPath")
        val authOtpPath = backendPathObj.getString("authOtpPath")
        val authCodePath = backendPathObj.getString("authCodePath")
        val refreshPath = backendPathObj.getString("refreshPath")
        val revokePath = backendPathObj.getString("revokePath")

        val backendPath = BackendPathProvider(
            authOtpPath = authOtpPath,
            authCodePath = authCodePath,
            refreshPath = refreshPath,
            revokePath = revokePath
        )

        return GidConfig(
            clientId = json.getString("clientId"),
            secret = json.getString("secret"),
            baseUrl = json.getString("baseUrl"),
            backendBaseUrl = json.getString("backendBaseUrl"),
            scope = json.getString("scope"),
            deviceType = json.getString("deviceType"),
            loginRedirectUri = json.getString("loginRedirectUri"),
            logoutRedirectUri = json.getString("logoutRedirectUri"),
            anchorApps = anchorApps,
            clientSecret = json.getString("clientSecret"),
            cid = json.getString("cid"),
            sessionId = json.getString("sessionId"),
            appmetricaDeviceId = json.getString("appmetricaDeviceId"),
            productName = json.getString("productName"),
            customHeaders = customHeaders,
            backendPath = backendPath,
        )
    }

    /**
     * All four keys are required, and any missing one throws JSONException instead of producing a
     * partly filled LoginOtpInfo. wait_seconds must be readable as an int.
     */
    fun createOtpInfo(string: String): LoginOtpInfo {
        val json = JSONObject(string)

        return LoginOtpInfo(
            status = string(json, status),
            waitSeconds = readInt(json, wait_seconds),
            smsId = string(json, sms_id),
            otpSid = string(json, otp_sid)
        )
    }

    /**
     * Same required-key rule as createOtpInfo, without the status field.
     */
    fun createSignInOtpInfo(string: String): SignInOtpInfo {
        val json = JSONObject(string)

        return SignInOtpInfo(
            smsId = string(json, sms_id),
            otpSid = string(json, otp_sid),
            waitSeconds = readInt(json, wait_seconds)
        )
    }

    /**
     * id, phone, sms_id and otp_sid are all required and throw when absent.
     */
    fun createRegisterInfo(string: String): RegistrationOtpInfo {
        val json = JSONObject(string)

        return RegistrationOtpInfo(
            id = string(json, id),
            phone = string(json, phone),
            smsId = string(json, sms_id),
            otpSid = string(json, otp_sid)
        )
    }

    /**
     * All seven flags are required through getBoolean, so a response lacking any one of them
     * throws instead of defaulting to false.
     */
    fun createPhoneInfo(string: String): PhoneInfo {
        val json = JSONObject(string)

        return PhoneInfo(
            success = readBoolean(json, success),
            inactive = readBoolean(json, inactive),
            tos = readBoolean(json, tos),
            hasPassword = readBoolean(json, has_password),
            acceptTargeting = readBoolean(json, accept_targeting),
            deleted = readBoolean(json, deleted),
            hasResetPassword = readBoolean(json, has_reset_password)
        )
    }

    fun createOAuth2Info(string: String): OAuth2Info {
        val json = JSONObject(string)
        val uri = Uri.parse(string(json, redirect_to))

        // Вдруг сервер вернул нам в коллбеке ошибку
        val errorCode = uri.getQueryParameter("error_code")
        // check throws IllegalStateException with the message "error_code=<value>" whenever the
        // redirect query carries an error_code parameter. This makes an error from the server end
        // the flow before code and state are read.
        check(errorCode == null) { "error_code=${errorCode}" }

        // The !! operators throw NullPointerException if the redirect query lacks code or state.
        return OAuth2Info(
            code = uri.getQueryParameter(code)!!,
            state = uri.getQueryParameter(state)!!
        )
    }

    fun createOpenAuthToken(string: String): OpenAuthToken {
        val json = JSONObject(string)

        // Every field is optional: missing strings become "" and a missing expires_in becomes 0,
        // so an empty object still yields a token with blank values.
        return OpenAuthToken(
            idToken = safeString(json, id_token),
            accessToken = safeString(json, access_token),
            tokenType = safeString(json, token_type),
            refreshToken = safeString(json, refresh_token),
            expiresIn = safeLong(json, expires_in),
            scope = safeString(json, scope),
            additionalData = safeString(json, additional_data),
        )
    }

    fun createQrInfo(string: String, expiresTime: Map<String, List<String>>?): QrInfo {
        val json = JSONObject(string)
        val qrUrl = string(json, qr_url)
        // A present but blank qr_url is rejected with IllegalStateException; a missing one has
        // already thrown JSONException in string().
        if (qrUrl.isBlank()) throw IllegalStateException("QR Link is blank")
        // expiresTime is a header map matched by exact key "x-gid-expires". A missing map, missing
        // header or null first value throws IllegalStateException. first() throws
        // NoSuchElementException on an empty list, and parseInt throws NumberFormatException on
        // non-digits. For example, ["120", "60"] gives expires 120.
        val expires = expiresTime?.get(x_gid_expires)
            ?.first() // Хедеры приходит в виде 'name': [value1...]
            ?.let { Integer.parseInt(it) }
            ?: throw IllegalStateException("The expiration time is not set")
        return QrInfo(qrUrl = qrUrl, expires = expires)
    }

    /**
     * Returns only the code field as raw text and throws JSONException when it is missing.
     */
    fun createQrStatus(string: String): String {
        val json = JSONObject(string)
        return string(json, code)
    }

    fun createBrandingInfo(string: String): Branding {
        val json = JSONObject(string)

        // Every branding field is optional. Note that background is read here from the top level
        // and again inside custom_colors by createCustomColors, and the two are independent
        // values.
        return Branding(
            partnerName = safeStringOrNull(json, partner_name),
            brandingEnabled = safeBoolean(json, branding_enabled),
            logo = safeString(json, logo),
            backgroundEnabled = safeBoolean(json, background_enabled),
            background = safeString(json, background),
            qrAuth = safeBoolean(json, qr_auth),
            theme = safeString(json, theme),
            gidBranding = safeBoolean(json, gid_branding),
            numKey = safeBoolean(json, num_key),
            customColors = createCustomColors(json),
            extendAgreement = safeBoolean(json, extend_agreement),
            personalDataPolicy = safeStringOrNull(json, personal_data_policy),
            userAgreement = safeStringOrNull(json, user_agreement),
            personalDataAgreement = safeStringOrNull(json, personal_data_agreement),
            legalEntity = safeStringOrNull(json, legal_entity),
        )
    }

    fun createUserInfo(string: String): UserInfo {
        val json = JSONObject(string)
        // Copies each top-level key; the lambda parameter value holds the key being read. Nested
        // objects and arrays are converted only one level deep, because toMap and toList leave
        // deeper JSONObject or JSONArray values as they are.
        val userInfoMap: Map<String, Any?> = json.keys()
            .asSequence()
            .associateWith { value ->
                when (val data = json[value]) {
                    // A JSON null becomes Kotlin null, so UserInfo never sees the JSONObject.NULL
                    // marker at the top level.
                    JSONObject.NULL -> null
                    is JSONObject -> data.toMap()
                    is JSONArray -> data.toList()
                    else -> data
                }

            }
        return UserInfo(userInfoMap)
    }

    fun createScoreInfo(string: String): ScoreInfo {
        val json = JSONObject(string)
        // rule_versions is required and must be an array, otherwise getJSONArray throws. level and
        // score are optional, and a missing score becomes NaN through optDouble.
        val rulesArray = json.getJSONArray(rule_versions)
        val rules = mutableListOf<String>()

        for (i in 0 until rulesArray.length()) {
            rules.add(rulesArray.getString(i))
        }

        return ScoreInfo(
            level = safeString(json, level),
            score = safeDouble(json, score),
            ruleVersions = rules.toTypedArray(),
            extendedData = if (json.has(extended_data)) {
                // has() is true for an explicit null too, so "extended_data": null makes
                // getJSONObject throw instead of yielding null.
                json.getJSONObject(extended_data).toString()
            } else {
                null
            }
        )
    }

    // region Utils

    private fun string(json: JSONObject, key: String): String {
        // Throws JSONException for a missing key. Calls such as string(json, state) inside methods
        // whose parameter is also named string resolve to this helper, because a String value has
        // no invoke operator.
        return json.getString(key)
    }

    /**
     * Any failure to get the array, whether the key is missing or not an array, returns null. A
     * getString failure on an element still propagates.
     */
    private fun safeStringListOrNull(json: JSONObject, key: String): List<String>? {
        val jsonArray = try {
            json.getJSONArray(key)
        } catch (_: Exception) {
            return null
        }
        val stringList = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            stringList.add(jsonArray.getString(i))
        }
        return stringList
    }

    /**
     * Same lookup as safeStringListOrNull, but an absent or non-array key yields an empty list
     * instead of null.
     */
    private fun stringList(json: JSONObject, key: String): List<String> {
        val stringList = mutableListOf<String>()
        val jsonArray = try {
            json.getJSONArray(key)
        } catch (_: Exception) {
            return stringList
        }
        for (i in 0 until jsonArray.length()) {
            stringList.add(jsonArray.getString(i))
        }
        return stringList
    }

    private fun safeStringOrNull(json: JSONObject, key: String): String? {
        // optString returns "" for a missing key and the text "null" for a JSON null, so both map
        // to Kotlin null. {"external_id":null} gives null, while {"external_id":"42"} gives "42".
        // A literal string "null" is also treated as absent.
        return if (json.optString(key) != "null" && json.optString(key) != "") {
            json.optString(key)
        } else {
            null
        }
    }

    /**
     * Never throws for a missing key; returns "".
     */
    private fun safeString(json: JSONObject, key: String): String {
        return json.optString(key)
    }

    /**
     * Returns NaN when the key is missing or not numeric, so callers must not compare the result
     * with ==.
     */
    private fun safeDouble(json: JSONObject, key: String): Double {
        return json.optDouble(key)
    }

    /**
     * Returns 0 when the key is missing or not numeric.
     */
    private fun safeLong(json: JSONObject, key: String): Long {
        return json.optLong(key)
    }

    /**
     * default lets a caller choose the fallback, as createGidClientConfig does with true for
     * tracking_receiver.
     */
    private fun safeBoolean(json: JSONObject, key: String, default: Boolean = false): Boolean {
        return json.optBoolean(key, default)
    }

    /**
     * Throws JSONException when the key is missing or cannot be read as a long.
     */
    private fun readLong(json: JSONObject, key: String): Long {
        return json.getLong(key)
    }

    /**
     * Throws JSONException when the key is missing or cannot be read as an int.
     */
    private fun readInt(json: JSONObject, key: String): Int {
        return json.getInt(key)
    }

    /**
     * Throws JSONException when the key is missing or cannot be read as a boolean.
     */
    private fun readBoolean(json: JSONObject, key: String): Boolean {
        return json.getBoolean(key)
    }

    private fun createCustomColors(json: JSONObject): GidCustomColors? {
        // Returns null when custom_colors is absent or not an object. Inside the object, each
        // colour is optional and defaults to "".
        val colorsJson = json.optJSONObject(custom_colors) ?: return null
        return GidCustomColors(
            accent = safeString(colorsJson, accent),
            accentHovered = safeString(colorsJson, accent_hovered),
            accentPressed = safeString(colorsJson, accent_pressed),
            background = safeString(colorsJson, background),
            disabled = safeString(colorsJson, disabled)
        )
    }

    /**
     * Converts a single level: JSON null becomes Kotlin null, and nested objects or arrays stay as
     * org.json values.
     */
    private fun JSONObject.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keysItr: Iterator<String> = keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value: Any? = get(key)
            value = if (value == JSONObject.NULL) null else value
            map[key] = value
        }
        return map
    }

    /**
     * Same one-level conversion as toMap, by index, keeping the array's order.
     */
    private fun JSONArray.toList(): List<Any?> {
        val list: MutableList<Any?> = mutableListOf()
        for (i in 0 until length()) {
            var value: Any? = get(i)
            value = if (value == JSONObject.NULL) null else value
            list.add(value)
        }
        return list
    }

    fun toJsonString(map: Map<String, Any?>): String {
        val json = JSONObject()
        for (key in map.keys) {
            // put removes a key whose value is null, so {"a": null} serializes as "{}" rather than
            // {"a":null}.
            json.put(key, map[key])
        }
        return json.toString()
    }

    /**
     * Builds form-encoded pairs in the map's iteration order, UTF-8 percent-encoding both keys and
     * values. URLEncoder turns spaces into "+" and the string template turns null into the text
     * "null", so {"a":"x y","b":null} becomes "a=x+y&b=null".
     */
    fun toFormString(map: Map<String, Any?>): String {
        var result = ""
        for (key in map.keys) {
            // The "&" is added only before the second and later pairs, so there is no leading or
            // trailing separator, and an empty map gives "".
            if (result.isNotEmpty()) result += "&"
            result += URLEncoder.encode(key, "UTF-8") +
                    "=" +
                    URLEncoder.encode("${map[key]}", "UTF-8")
        }
        return result
    }


    // endregion
}
