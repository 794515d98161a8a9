package gpm.tnt_premier.server.datalayer.accessors

const val OAUTH2_AUTH_PATH: String = "/app/v2/oauth2/auth"
const val SPLIT_DECIDE_PATH: String = "/app/v1/split/decide"
const val DEVICE_LOGOUT_PATH: String = "/app/v2/device/logout"
const val USER_INFO_PATH: String = "/app/v2/user/info"
const val USER_SETTINGS_PATH: String = "/app/v2.1/user/settings"
const val USER_ADULT_CODE_PATH: String = "/app/v2.1/user/adult-code"
const val USER_CHECK_ADULT_CODE_PATH: String = "/app/v2.1/user/check-adult-code"
const val DEVICE_PUSH_TOKEN_PATH: String = "/app/v2/device/push-token"
const val CATALOG_FILTERS: String = "/catalog/v2/filters"
const val PRODUCT_LIST_PATH: String = "/app/v2.4/product/list"
const val PAYMENT_CREATE_PATH: String = "/app/v2/pay/payments/create"
/**
 * This is filled through OC_PAYMENT_PAYMENT_ID_PARAM, whose {paymentId} token matches this
 * placeholder.
 */
const val PAYMENT_STATUS_PATH: String = "/app/v2/pay/payments/{paymentId}"
/**
 * No leading slash, so Retrofit resolves this against the base URL's path rather than the host
 * root.
 */
const val TARIFF_PATH: String = "app/v2/tariffs/{tariffCode}"
const val CHECK_PROMOCODE_PATH: String = "/app/v2/pay/check-promocode/{id}"
const val CHECK_PROMOCODE_PARAM: String = "{id}"
const val OC_PAYMENTS_SAVED_PATH: String = "/app/v2/oc/yandex/payments/saved"
const val OC_PAYMENT_TYPES_PATH: String = "/app/v2/oc/payment-types"
const val OC_PAYMENT_PAYMENT_ID_PARAM: String = "{paymentId}"
const val CATALOG_TV_PATH: String = "/catalog/v1.1/tv"
/**
 * This uses the same {slugId} token as CATALOG_SHOW_META_INFO_SLUG_ID_PARAM, which fills it.
 */
const val CATALOG_SHOW_META_INFO_PATH: String = "/catalog/v1/show/{slugId}/metainfo"
const val DEVICE_SMART_REGISTER_PATH: String = "/app/v2/device/smart/register"
/**
 * DEVICE_SMART_CHECK_PATH is this path without the code segment, so code "ABC" gives
 * /app/v2/device/smart/check/ABC.
 */
const val DEVICE_SMART_CHECK_PATH_WITH_CODE: String = "/app/v2/device/smart/check/{activationCode}"
const val DEVICE_SMART_CHECK_PATH: String = "/app/v2/device/smart/check"
const val DEVICE_SMART_CHECK_ACTIVATION_CODE_PARAM: String = "{activationCode}"
const val NOTIFICATION_SETTINGS_GET: String = "/app/v2/relatedtv/notification/settings/get"
const val NOTIFICATION_SETTINGS_ADD: String = "/app/v2/relatedtv/notification/settings/add"
const val PROFILE_CONFIG_PATH: String = "/app/v2.1/profile-config"
const val PROFILE_LIST_PATH: String = "/app/v2/profile/list"
const val OC_SUBSCRIPTIONS_PATH: String = "/app/v2.2/oc/subscriptions"
