/*
 * Creates Firebase-backed analytics events for the authorization, registration, captcha, purchase,
 * VK login and session-restore flows. Each override builds a new FirebaseAnalyticsEvent from the
 * injected Context and one name constant below. Calling the same method twice gives two separate
 * objects with the same event name, and nothing is cached between calls.
 */
package gpm.tnt_premier.data.analytics

import android.content.Context
import gpm.tnt_premier.domain.analytics.AnalyticsEventProvider
import javax.inject.Inject

internal class FirebaseAnalyticsEventProvider @Inject constructor(
    private val context: Context,
) : AnalyticsEventProvider {

    /**
     * These constants are marked deprecated, yet they are still the only event names this provider
     * sends.
     */
    companion object {
        @Deprecated("")
        const val AUTO_AUTHORIZATION = "auto_authorization"

        @Deprecated("")
        const val AUTHORIZATION = "authorization"

        @Deprecated("")
        const val REG_CAPTCHA = "registration_captcha"

        @Deprecated("")
        const val REGISTRATION = "registration"

        /**
         * googleStorePurchase reports under this name, not "in_app_purchase".
         */
        @Deprecated("")
        const val IN_APP_PURCHASE = "purchase"

        @Deprecated("")
        const val VK_LOGIN_CENTER = "vk_center"

        @Deprecated("")
        const val VK_LOGIN = "vk_login"

        @Deprecated("")
        const val OC_PURCHASE = "oc_purchase"

        @Deprecated("")
        const val SESSION_RESTORE = "session_restore"
    }

    /**
     * Shared factory behind every override; it binds the event name to the injected Context.
     */
    private fun createAnalyticsEvent(event: String) = FirebaseAnalyticsEvent(
        event, context
    )

    // auto_authorization
    override fun autoLogin() = createAnalyticsEvent(AUTO_AUTHORIZATION)

    // authorization
    override fun authorization() = createAnalyticsEvent(AUTHORIZATION)

    // registration_captcha
    override fun registrationCaptcha() = createAnalyticsEvent(REG_CAPTCHA)

    // registration
    override fun registration() = createAnalyticsEvent(REGISTRATION)

    // purchase
    override fun googleStorePurchase() = createAnalyticsEvent(IN_APP_PURCHASE)

    // vk_center
    override fun vkLoginOperationsСenter() = createAnalyticsEvent(VK_LOGIN_CENTER)

    // vk_login
    override fun vkLogin() = createAnalyticsEvent(VK_LOGIN)

    // oc_purchase
    override fun operationsСenterPurchase() = createAnalyticsEvent(OC_PURCHASE)

    // session_restore
    override fun sessionRestore() = createAnalyticsEvent(SESSION_RESTORE)

}
