/*
 * Builds the recipient, subject and body of a feedback email. The subject comes from a string
 * resource and the body from the app config's feedback template. Both pass through
 * fillPlaceholders, which swaps bracketed tokens for build, device, profile, connection and user
 * data, preferring config values over fixed fallbacks. getEmailParams just delegates to
 * getFeedbackData, and attachments are always empty.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.AppConfig
import javax.inject.Inject
import one.premier.systemdata.DeviceData

class FeedbackHelper @Inject constructor(
    private val deviceData: DeviceData,
    private val credentialHolder: CredentialHolder,
    private val resourceManager: ResourceManager
) {

    /**
     * Read once at construction, so a later login or logout does not change templates filled by
     * this instance.
     */
    private val isAuthorized: Boolean = credentialHolder.isAuthorized

    // Подставляет в шаблон данные устройства, профиля, подключения и пользователя
    private fun fillPlaceholders(text: String, config: AppConfig?, hasRootPrivileges: Boolean): String {
        val s1 = text
            .replace("[version]", deviceData.getVersion())
            .replace("[version_code]", deviceData.getVersionCode().toString())
            .replace("[build_type]", deviceData.getBuildType())
        val s2 = s1.replace("[title_profile]", credentialHolder.profileTitle ?: config?.profile?.items?.firstOrNull()?.title ?: "")
        val s3 = s2.replace("[uuid_profile]", credentialHolder.profileID ?: "")
        val s4 = s3.replace("[build_flavor]", deviceData.appFlavour())
        val s5 = s4.replace("[device]", deviceData.deviceName)
        val s6 = s5.replace("[os_version]", deviceData.getOsVersion())
        val s7 = s6.replace("[root_privileges]", hasRootPrivileges.toString())
        val connection = deviceData.getConnectionInfo()
        val s8 = s7.replace(
            "[connection_type]",
            when {
                // Wi-Fi is checked before mobile, so when both are connected the Wi-Fi label is
                // used; config labels override the defaults.
                with(connection) { isWifiConnected }  -> config?.feedback?.connectionType?.wifi   ?: "Wi-Fi"
                with(connection) { isMobileConnected } -> config?.feedback?.connectionType?.mobile ?: "WWAN"
                else -> config?.feedback?.connectionType?.none ?: ""
            }
        )
        // Authorized users get the userLogin template with [login] replaced by their login, and
        // guests get userGuest; a missing config value yields an empty string.
        val s9 = s8.replace("[user]", (if (isAuthorized) config?.feedback?.userLogin?.replace("[login]", credentialHolder.login) else  config?.feedback?.userGuest) ?: "")
        // For authorized users only the token is replaced by the id; for guests the whole label is
        // removed, e.g. "ID PassMediaId:[passmedia_id]" becomes "ID ".
        val s10 = s9.replace(if (isAuthorized) "[passmedia_id]" else "PassMediaId:[passmedia_id]", if (isAuthorized) credentialHolder.passMediaId else "")

        return s10
    }

    fun getEmailParams(appConfig: AppConfig?, rootedDevice: Boolean): EmailParams {
        return getFeedbackData(appConfig, rootedDevice)
    }

    fun getFeedbackData(appConfig: AppConfig?, rootedDevice: Boolean): EmailParams {
        val emailTo = resourceManager.getString(R.string.feedback_email)
        val fromMail = fillPlaceholders(
            text = resourceManager.getString(R.string.feedback_email_subject),
            config = appConfig,
            hasRootPrivileges = rootedDevice
        )

        // Without a config body template the body is empty, but the subject is still filled from
        // resources.
        val body = appConfig?.feedback?.body?.let { fillPlaceholders(it, appConfig, rootedDevice) } ?: ""

        return EmailParams(emailTo, fromMail, body, emptyList())
    }

    data class EmailParams(
        val emailTo: String,
        val subject: String,
        val body: String,
        val attachmentPaths: List<String>,
    )
}
