/*
 * Holds the SDK's shared constants in one singleton object: keys for stored settings and intent
 * extras, suffixes for intent actions, numeric codes for auth forms, device and theme names,
 * cursor column sets for content providers, and analytics and tracking event names. Nested objects
 * group the values by the content provider, storage mode, analytics or tracking code that reads
 * them. StorageType maps a stored string back to an enum value. Every member is fixed at compile
 * time except apiVersion, which is read through GidSdk on each access.
 */
package ru.ralveto.sdk

/**
 * SDK константы
 */

object GidDictionary {
    const val X_SSO_TRACK_ID = "x-sso-track-id"
    const val VERSION_NAME = "2.0.1"
    const val OS = "android"
    /**
     * Unlike the const vals, this is a getter, so the compiler does not inline it and each call
     * returns whatever GidSdk.apiVersion holds at that moment.
     */
    val apiVersion: String
        get() = GidSdk.apiVersion.version

    const val VN = "5.6.2"
    const val BN = 10

    /**
     * Only the first four KEY_ constants and KEY_WAIT_FOR_ANCHOR_AUTH are public; the rest are
     * internal and visible only inside this module. Each key string must stay distinct from the
     * others, since two names sharing one string would read and write the same entry.
     */
    const val KEY_CLIENT_ID = "client_id"
    const val KEY_ANCHOR_APPS = "anchor_apps"
    const val KEY_ENVIRONMENT_TYPE = "environment_type_key"
    const val KEY_API_VERSION = "api_version"
    internal const val KEY_INITIAL_ENVIRONMENT_TYPE = "initial_environment_type_key"
    internal const val KEY_BASE_URL = "base_url"
    internal const val KEY_BACKEND_BASE_URL = "backend_base_url"
    internal const val KEY_GOYA_URL = "goya_url"
    internal const val KEY_ANTIFRAUD_URL = "antifraud_uri"
    internal const val KEY_TRACKING_RECEIVER_URL = "tracking_receiver_url"
    internal const val KEY_CUSTOM_HEADERS = "custom_headers"
    internal const val KEY_USER_INFO = "gid_user_info"
    internal const val KEY_CLIENT_SECRET = "client_secret"
    internal const val KEY_WRITE_KEY = "key_write_key"
    internal const val KEY_SECRET = "secret"
    internal const val KEY_LOGIN_REDIRECT_URI = "login_redirect_uri"
    internal const val KEY_LOGOUT_REDIRECT_URI = "logout_redirect_uri"
    internal const val KEY_PRODUCT_NAME = "product_name"
    internal const val KEY_GID_CONFIG = "gid_config"
    internal const val KEY_GID_INITIAL_CONFIG = "gid_initial_config"
    internal const val KEY_CID = "cid"
    internal const val KEY_SESSION_ID = "session_id"
    internal const val KEY_SMS_RETRIEVER_ENABLED = "sms_retriever_enabled"
    internal const val KEY_TRACKERS = "trackers"
    internal const val KEY_ENABLE_TRACKING_RECEIVER = "enable_tracking_receiver"
    internal const val KEY_ENABLE_KFP = "enable_kfp"
    /**
     * Lookups depend on a key's string, not the constant's name. If a string changes, values
     * written under the old string are no longer found by lookups that use the new one.
     */
    internal const val KEY_ENABLE_GOYA = "enable_goya_key"
    /**
     * This is a marker value, not a lookup key, even though it sits among the keys.
     */
    internal const val KFP_NOT_INITIALIZED_TAG = "not-initialized"
    internal const val KEY_USE_BACKEND = "use_backend"
    internal const val KEY_APPMETRICA_DEVICE_ID = "appmetrica_device_id"
    internal const val KEY_USE_RECOMMENDED_BROWSER = "use_recommended_browser"
    internal const val KEY_SCOPE = "scope"
    internal const val KEY_DEVICE_TYPE = "device_type"
    internal const val KEY_STATE = "state"
    internal const val KEY_STATE_ANCHOR = "state_anchor"

    const val KEY_WAIT_FOR_ANCHOR_AUTH = "wait_for_anchor_auth"

    /**
     * Базис для сохраняемых данных SDK после авторизации
     */
    const val GID_SDK_PREFERENCES_NAME = "GidSdkPreferences"

    /**
     * Хранилище параметров для authenticator'а SDK
     */
    const val GID_STATE_PREFERENCES_NAME = "GidState"

    /**
     * Суффикс для authority
     */
    internal const val AUTHORITY_SUFFIX = "GID_PROVIDER"

    /**
     * Тип аккаунта
     */
    internal const val ACCOUNT_TYPE = "ru.ralveto.sdk.account"

    /**
     * Суффикс для интента открытия браузерной авторизации
     */
    internal const val INTENT_OPEN_LOGIN_SUFFIX = "OPEN_LOGIN"

    /**
     * Суффикс для интента открытия капчи для OTP подтверждения
     */
    internal const val INTENT_OPEN_CAPTCHA_SUFFIX = "OPEN_CAPTCHA"

    /**
     * Суффикс для интента открытия anchor авторизации на других продуктах для OTP
     */
    internal const val INTENT_OPEN_ANCHOR_AUTH_SUFFIX = "OPEN_ANCHOR_AUTH"

    /**
     * Ключи для extras внутри intent'ов SDK
     */
    internal const val EXTRAS_OPEN_AUTH_REDIRECT_URI = "EXTRAS.OPEN_AUTH.REDIRECT_URI"
    /**
     * All extras keys share an EXTRAS. prefix followed by a group name. Each must be unique, since
     * putting a second value under the same key in an intent's extras replaces the first.
     */
    internal const val EXTRAS_OPEN_AUTH_CLIENT_ID = "EXTRAS.OPEN_AUTH.CLIENT_ID"
    internal const val EXTRAS_OPEN_AUTH_APP_ID = "EXTRAS.OPEN_AUTH.APP_ID"
    internal const val EXTRAS_OPEN_AUTH_DEVICE_ID = "EXTRAS.OPEN_AUTH.DEVICE_ID"
    internal const val EXTRAS_OPEN_AUTH_PACKAGE_NAME = "EXTRAS.OPEN_AUTH.PACKAGE_NAME"
    internal const val EXTRAS_OPEN_AUTH_SCOPE = "EXTRAS.OPEN_AUTH.SCOPE"
    internal const val EXTRAS_OPEN_AUTH_METHOD = "EXTRAS.OPEN_AUTH.METHOD"
    internal const val EXTRAS_OPEN_AUTH_NONCE = "EXTRAS.OPEN_AUTH.NONCE"
    internal const val EXTRAS_OPEN_AUTH_CHALLENGE = "EXTRAS.OPEN_AUTH.CHALLENGE"
    internal const val EXTRAS_OPEN_AUTH_USER_ID = "EXTRAS.OPEN_AUTH.USER_ID"
    internal const val EXTRAS_OPEN_AUTH_USER_NAME = "EXTRAS.OPEN_AUTH.USER_NAME"
    internal const val EXTRAS_OPEN_AUTH_CAPTCHA_IMAGE = "EXTRAS.OPEN_AUTH.CAPTCHA_IMAGE"
    internal const val EXTRAS_OPEN_AUTH_CAPTCHA_ID = "EXTRAS.OPEN_AUTH.CAPTCHA_ID"
    internal const val EXTRAS_OPEN_AUTH_CODE = "EXTRAS.OPEN_AUTH.CODE"
    internal const val EXTRAS_OPEN_AUTH_ERROR = "EXTRAS.OPEN_AUTH.ERROR"
    internal const val EXTRAS_OPEN_AUTH_STATE = "EXTRAS.OPEN_AUTH.STATE"
    internal const val EXTRAS_OPEN_AUTH_SIGN_IN_OTP_INFO = "EXTRAS.OPEN_AUTH.SIGN_IN_OTP_INFO"
    /**
     * These three extras use the AUTHENTICATOR group instead of OPEN_AUTH, so they cannot clash
     * with the open-auth keys even in the same intent.
     */
    internal const val EXTRAS_AUTHENTICATOR_AUTH_TYPE = "EXTRAS.AUTHENTICATOR.AUTH_TYPE"
    internal const val EXTRAS_AUTHENTICATOR_CREATE_ACCOUNT = "EXTRAS.AUTHENTICATOR.CREATE_ACCOUNT"
    internal const val EXTRAS_AUTHENTICATOR_ACCOUNT_TYPE = "EXTRAS.AUTHENTICATOR.ACCOUNT_TYPE"

    /**
     * Заголовок Authorization
     */
    const val HEADER_AUTHORIZATION = "Authorization"

    /**
     * Тип токена для заголовка Authorization
     */
    const val TOKEN_TYPE = "Bearer"

    /**
     * Method в auth запросе авторизации
     */
    internal const val REQUEST_PARAM_METHOD_VALUE = "S256"

    /**
     * Code в auth запросе авторизации
     */
    internal const val REQUEST_PARAM_CODE_VALUE = "code"


    const val AUTHORIZATION_CODE = "authorization_code"


    /**
     * Формы авторизации:
     * - BROWSER, автортизация через браузер ГосУслуг
     * - WEBVIEW, авторизация через встроенное Webview
     * - CHROMETAB, авторизация через CustomTab
     */
    internal const val BROWSER = 0
    /**
     * The form codes are plain Ints, so code that checks a form should compare against these
     * constants. ACTIVITY and AUTHTAB add codes 3 and 4 to the three forms described above, and
     * all five values from 0 to 4 are distinct.
     */
    internal const val WEBVIEW = 1
    internal const val CHROMETAB = 2
    internal const val ACTIVITY = 3
    internal const val AUTHTAB = 4

    /**
     * Типы устройств: гаджет
     */
    const val MOBILE = "MOBILE"
    /**
     * Device types are upper-case strings. ANDROID_TV's value uses a hyphen, so it differs from
     * the constant's name.
     */
    const val TABLET = "TABLET"
    const val ANDROID_TV = "ANDROID-TV"

    /**
     * Типы кук с ошибками аутентификации в GOYA
     */
    internal const val GOYA_USER_AUTH_SUCCEED = "1"
    /**
     * The GOYA auth flags are strings, so a comparison against them must use the text "1" or "0",
     * not an integer.
     */
    internal const val GOYA_USER_AUTH_FAILED = "0"

    /**
     * Версия content provider
     */
    internal const val CONTENT_PROVIDER_VERSION = 4

    /**
     * Способы расширения конфигурационной версии интеграции
     */
    internal const val SDK_OTP = "sdk_otp"
    /**
     * Of the integration extension values, SDK_OTP and QR_CODE are lower-case and internal, while
     * MOBILELITE_SIGN_IN is upper-case and public.
     */
    internal const val QR_CODE = "qr_code"
    const val MOBILELITE_SIGN_IN = "MOBILELITE_SIGN_IN"

    internal const val THEME_DEFAULT = "DEFAULT"
    internal const val THEME_LIGHT = "LIGHT"
    internal const val THEME_DARK = "DARK"


    /**
     * Ключи для content provider аккаунта
     */
    object Accounts {
        const val USER_ID = "user_id"
        internal const val PHONE = "phone"
        internal const val TYPE = "type"
        internal const val HAS_TOKEN = "has_token"
        internal const val VERSION = "version"
        /**
         * COLUMNS fixes the column order of the account cursor: user_id at index 0, phone 1, type
         * 2, has_token 3 and version 4. Reordering it shifts every index a reader takes by
         * position.
         */
        val COLUMNS = arrayOf(USER_ID, PHONE, TYPE, HAS_TOKEN, VERSION)
        /**
         * Following the Android cursor MIME convention, the dir type describes a result of many
         * account rows and the item type a single row.
         */
        internal const val CONTENT_TYPE = "vnd.android.cursor.dir/gid.sdk.account"
        internal const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/gid.sdk.account"
    }

    /**
     * Ключи для content provider куки
     */
    object Cookie {
        internal const val COOKIES = "cookies"
        /**
         * The cookie cursor has a single column, so COOKIES is always at index 0.
         */
        val COLUMNS = arrayOf(COOKIES)
    }

    object Storage {
        internal const val STORAGE_TYPE = "storage_type"
        val COLUMNS = arrayOf(STORAGE_TYPE)
    }

    /**
     * Each storage mode carries the string that represents it, so it can be written as text and
     * read back with parse.
     */
    enum class StorageType(val type: String) {
        AM("type_am"),
        DB("type_db");

        companion object {
            /**
             * Only an exact match with AM's string "type_am" yields AM. Every other value, such as
             * "TYPE_AM", "type_db" or any unrecognised text, returns DB, so unknown input never
             * throws.
             */
            fun parse(value: String): StorageType = if (value == AM.type) {
                AM
            } else {
                DB
            }

        }
    }

    object Analytics {
        /**
         * Analytics strings are split into group, category, action, element location, touch point
         * and label values. The public ones can be used outside the module, the internal ones only
         * inside it.
         */
        const val EVENT_GROUP = "event"
        const val EVENT_CATEGORY = "auth"
        const val EVENT_ACTION_SUCCESS = "success"
        const val EVENT_ACTION_COMPLETE = "complete"
        const val EVENT_ACTION_ERROR = "error"
        const val EVENT_ACTION_BUTTON_CLICK = "button_click"
        const val EVENT_ACTION_CLICK = "element_click"
        internal const val EVENT_ACTION_CANCELED = "canceled"
        internal const val EVENT_ELEMENT_LOCATION_SDK = "sdk"
        internal const val EVENT_ELEMENT_LOCATION_TV = "android-tv"
        internal const val EVENT_TOUCH_POINT_TV = "tv"
        internal const val EVENT_LABEL_INIT = "init"
        internal const val EVENT_LABEL_AUTH = "avtorizaciya"
        internal const val EVENT_LABEL_CODE = "authcode"
        internal const val EVENT_LABEL_ACCOUNT = "akkaunt"
        internal const val EVENT_TOUCH_POINT_APP = "app"
        internal const val EVENT_LABEL_SIGN_IN = "voiti_drugim_sposobom"
        /**
         * Lite variants have their own strings, so lite and standard flows report under different
         * labels.
         */
        internal const val EVENT_LABEL_INIT_LITE = "init_lite"
        internal const val EVENT_LABEL_CODE_LITE = "authcode_lite"
        internal const val EVENT_LABEL_AUTH_LITE = "avtorizaciya_lite"
        internal const val EVENT_LABEL_OTP_LITE = "otp_lite"
        internal const val EVENT_LABEL_QR_EXPIRED_LITE = "qr_expired_lite"
        internal const val EVENT_ACTION_SEND_LITE = "send"
        internal const val EVENT_ACTION_QR_SHOW_LITE = "qr_show"
        internal const val EVENT_ELEMENT_LOCATION_MOBILE = "mobile"
    }

    object TrackingReceiver {
        internal const val VERSION = "1.0"

        /**
         * Имена событий для receiver
         */
        const val EVENT_NAME_AUTH_FLOW = "eventAuthFlowStarted"
        /**
         * Only EVENT_NAME_AUTH_FLOW and EVENT_NAME_HANDLE_DEEPLINK_ERROR are public. Every lite
         * event value ends in Lite, including EVENT_NAME_SIGN_IN and EVENT_NAME_SELECT_ACCOUNT,
         * whose constant names lack the LITE suffix, so each stays apart from the standard event
         * of the same kind.
         */
        const val EVENT_NAME_HANDLE_DEEPLINK_ERROR = "eventHandleDeeplinkNoParams"
        internal const val EVENT_NAME_AUTH_CODE = "eventAuthCodeReceived"
        internal const val EVENT_NAME_AUTH_TOKEN = "eventAuthTokenReceived"
        internal const val EVENT_NAME_AUTH_SUCCESS = "eventAuthSuccess"
        internal const val EVENT_NAME_AUTH_CANCELED = "eventAuthFlowCanceled"
        internal const val EVENT_NAME_INTERNAL_ERROR = "eventInternalError"
        internal const val EVENT_NAME_GET_TOKEN_ERROR = "eventGetTokenError"
        internal const val EVENT_NAME_SCORE_ERROR_LITE = "eventScoreErrorLite"
        internal const val EVENT_NAME_CAPTCHA_ERROR_LITE = "eventCaptchaErrorLite"
        internal const val EVENT_NAME_EXPIRED_QR_ERROR_LITE = "eventExpiredQrErrorLite"
        internal const val EVENT_NAME_OTP_ERROR_LITE = "eventOtpSendErrorLite"
        internal const val EVENT_NAME_GET_TOKEN_QR_ERROR_LITE = "eventGetTokenQrErrorLite"
        internal const val EVENT_NAME_GET_TOKEN_ERROR_LITE = "eventGetTokenErrorLite"
        internal const val EVENT_NAME_AUTH_TOKEN_LITE = "eventAuthTokenReceivedLite"
        internal const val EVENT_NAME_SIGN_IN_ERROR_LITE = "eventSignInErrorLite"
        internal const val EVENT_NAME_AUTH_FLOW_LITE = "eventAuthFlowStartedLite"
        internal const val EVENT_NAME_AUTH_OTP_LITE = "eventAuthOtpSendLite"
        internal const val EVENT_NAME_AUTH_FLOW_QR_LITE = "eventAuthQrFlowStartedLite"
        internal const val EVENT_NAME_SIGN_IN = "eventSignInLite"
        internal const val EVENT_NAME_SELECT_ACCOUNT = "eventSelectAccountLite"
    }
}
