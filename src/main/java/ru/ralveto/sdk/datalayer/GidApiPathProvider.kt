/*
 * Maps each API and backend endpoint to a relative URL path. For each endpoint it first reads a
 * string resource, so an app can override the path in its own resources. If that resource is empty
 * or whitespace it falls back to a default. For GidPath the default is a constant here, and three
 * of those defaults depend on the current GidSdk.apiVersion. For BackendPath the default comes
 * from the shared GidConfig, which is read only when the resource is blank.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import ru.ralveto.sdk.ApiVersion
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidConfig

/**
 * Реализует логику выбора пути для каждого типа API,
 * пути выбираются путем проверки переджанных в ресурсах значений,
 * в том случае если пути в ресурсах пусты, путь задается по умолчанию.
 */
class GidApiPathProvider(val context: Context) : IPathProvider {


    /**
     * The when is an expression, so it must cover every GidPath value, and a new enum value will
     * not compile until it gets a branch. ifBlank treats both "" and "   " as unset. Example: if
     * gid_api_score_path is "" the result is "/api/v1/sdk/users/score", and if it is
     * "/custom/score" that value is returned unchanged.
     */
    override fun getPath(path: GidPath): String =
        when (path) {
            GidPath.REQUEST_CONFIG ->
                context.getString(R.string.gid_api_config_path).ifBlank {
                    REQUEST_CONFIG_DEFAULT
                }
            GidPath.REQUEST_PUBLIC_CONFIG ->
                context.getString(R.string.gid_api_public_config_path).ifBlank {
                    REQUEST_PUBLIC_CONFIG_DEFAULT
                }
            GidPath.REQUEST_CHECK_PHONE ->
                context.getString(R.string.gid_api_check_phone_path).ifBlank {
                    // The version is read on every call, not cached, so a change to
                    // GidSdk.apiVersion affects later calls. Any version other than API_03 gets
                    // the 0.2 path, e.g. "/api/actions/check_phone/", which, unlike the other 0.2
                    // defaults, has no version segment.
                    if (GidSdk.apiVersion == ApiVersion.API_03)
                        REQUEST_CHECK_PHONE_DEFAULT_03
                    else
                        REQUEST_CHECK_PHONE_DEFAULT_02

                }
            GidPath.REQUEST_SEND_OTP_PASSWORD ->
                context.getString(R.string.gid_api_send_otp_password_path).ifBlank {
                    if (GidSdk.apiVersion == ApiVersion.API_03)
                        REQUEST_SEND_OTP_PASSWORD_DEFAULT_03
                    else
                        REQUEST_SEND_OTP_PASSWORD_DEFAULT_02
                }

            GidPath.REQUEST_REGISTER ->
                context.getString(R.string.gid_api_register_path).ifBlank {
                    if (GidSdk.apiVersion == ApiVersion.API_03)
                        REQUEST_REGISTER_DEFAULT_03
                    else
                        REQUEST_REGISTER_DEFAULT_02
                }

            GidPath.REQUEST_SCORE ->
                context.getString(R.string.gid_api_score_path).ifBlank {
                    REQUEST_SCORE_DEFAULT
                }
            GidPath.REQUEST_USER_INFO -> {
                context.getString(R.string.gid_api_user_info_path).ifBlank {
                    REQUEST_USER_INFO_DEFAULT
                }
            }
            GidPath.REQUEST_SIGN_IN -> {
                context.getString(R.string.gid_api_sign_in_path).ifBlank {
                    REQUEST_SIGN_IN_DEFAULT
                }
            }
            GidPath.REQUEST_CAPTCHA_REFRESH -> {
                context.getString(R.string.gid_api_captcha_refresh_path).ifBlank {
                    REQUEST_CAPTCHA_REFRESH_DEFAULT
                }
            }
            GidPath.REQUEST_BRANDING -> {
                context.getString(R.string.gid_api_branding_path).ifBlank {
                    REQUEST_BRANDING_DEFAULT
                }
            }
            GidPath.REQUEST_PUBLIC_BRANDING -> {
                context.getString(R.string.gid_api_public_branding_path).ifBlank {
                    REQUEST_PUBLIC_BRANDING_DEFAULT
                }
            }
            GidPath.REQUEST_CONSENTS -> {
                context.getString(R.string.gid_api_consent_details_path).ifBlank {
                    REQUEST_CONSENT_DETAILS_DEFAULT
                }
            }
            GidPath.REQUEST_PUBLIC_CONSENTS -> {
                context.getString(R.string.gid_api_public_consent_details_path).ifBlank {
                    REQUEST_PUBLIC_CONSENT_DETAILS_DEFAULT
                }
            }
            GidPath.REQUEST_QR_LINK -> {
                context.getString(R.string.gid_api_qr_link_path).ifBlank {
                    REQUEST_QR_LINK_DEFAULT
                }
            }
            GidPath.REQUEST_QR_AUTH_STATUS -> {
                context.getString(R.string.gid_api_qr_auth_status_path).ifBlank {
                    REQUEST_QR_AUTH_STATUS_DEFAULT
                }
            }
        }

    /**
     * The fallbacks read config.backendPath, so the configuration from GidConfigProvider is needed
     * only when the matching backend resource string is blank. A non-blank resource never touches
     * config.
     */
    override fun getPath(path: BackendPath): String =
        when (path) {
            BackendPath.REQUEST_AUTH_OTP ->
                context.getString(R.string.gid_backend_auth_otp_path).ifBlank {
                    config.backendPath.authOtpPath
                }

            BackendPath.REQUEST_AUTH_CODE ->
                context.getString(R.string.gid_backend_auth_code_path).ifBlank {
                    config.backendPath.authCodePath
                }

            BackendPath.REQUEST_REFRESH ->
                context.getString(R.string.gid_backend_refresh_path).ifBlank {
                    config.backendPath.refreshPath
                }

            BackendPath.REQUEST_REVOKE ->
                context.getString(R.string.gid_backend_revoke_path).ifBlank {
                    config.backendPath.revokePath
                }

            BackendPath.REQUEST_SCORE ->
                context.getString(R.string.gid_backend_score_path).ifBlank {
                    config.backendPath.scorePath
                }


        }

    /**
     * Has no backing field: each access goes back to GidConfigProvider.config, so a configuration
     * replaced in the service locator is seen on the next call.
     */
    val config: GidConfig
        get() = GidConfigProvider.config

    /**
     * The suffix _02 or _03 marks the defaults chosen by API version. The others are used for
     * every version.
     */
    companion object {
        private const val REQUEST_BRANDING_DEFAULT = "/api/v1/sdk/actions/branding"

        private const val REQUEST_CAPTCHA_REFRESH_DEFAULT =
            "/api/v1/sdk/actions/captcha-refresh"
        private const val REQUEST_CHECK_PHONE_DEFAULT_02 = "/api/actions/check_phone/"
        private const val REQUEST_CHECK_PHONE_DEFAULT_03 = "/api/v0.3/sdk/actions/check_phone/"

        private const val REQUEST_CONFIG_DEFAULT = "/api/v1/sdk/actions/config"

        private const val REQUEST_CONSENT_DETAILS_DEFAULT = "/api/v1/sdk/actions/consent/details"

        private const val REQUEST_PUBLIC_BRANDING_DEFAULT = "/api/v1/sdk/actions/mp-branding"

        private const val REQUEST_PUBLIC_CONFIG_DEFAULT = "/api/v1/sdk/actions/mp-config"

        private const val REQUEST_PUBLIC_CONSENT_DETAILS_DEFAULT =
            "/api/v1/sdk/actions/mp-consent/details"

        private const val REQUEST_QR_AUTH_STATUS_DEFAULT =
            "/api/v1/sdk/actions/ml-qr-code/status"

        private const val REQUEST_QR_LINK_DEFAULT = "/api/v1/sdk/actions/ml-qr-code"

        private const val REQUEST_REGISTER_DEFAULT_02 = "/api/v0.2/sdk/accounts/register"
        private const val REQUEST_REGISTER_DEFAULT_03 = "/api/v0.3/sdk/accounts/register"
        private const val REQUEST_SCORE_DEFAULT = "/api/v1/sdk/users/score"

        private const val REQUEST_SEND_OTP_PASSWORD_DEFAULT_02 =
            "/api/v0.2/sdk/actions/send_otp_password/"
        private const val REQUEST_SEND_OTP_PASSWORD_DEFAULT_03 =
            "/api/v0.3/sdk/actions/send_otp_password/"
        private const val REQUEST_SIGN_IN_DEFAULT = "/api/v1/sdk/actions/sign-in"
        private const val REQUEST_USER_INFO_DEFAULT = "/api/v1/userinfo"


    }
}
