/*
 * Reports that the user turned a notification bell on or off for a content type, then classifies
 * how the user can be reached. The constructor records the content type and bell value. send()
 * dispatches this event first, then asks AccountManager for mailing settings and, in the callback,
 * puts a subscription type on this object. For the three no-push types it also sends
 * SuccesSubOnNotificationLk with the same values. The on and off factories fix the bell value.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.injector.Injector

class SuccesSubOnNotification(
    contentType: String?,
    pickBellValue: String,
    pushEnabled: Boolean
) : AbstractEvent("succes_sub_on_notification") {

    val pickBellValue: String
    val contentType: String?
    val pushEnabled: Boolean

    /**
     * Resolved from Injector only when send() first needs it.
     */
    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }

    init {
        this.pickBellValue = pickBellValue
        this.contentType = contentType
        this.pushEnabled = pushEnabled
        put("af_content_type", contentType)
        put("pick_bell", pickBellValue)
    }

    override fun send() {
        super.send()
        
        accountManager.mailingSettings { mailingSettings, _ ->
            val hasEmail = !mailingSettings?.email.isNullOrEmpty()
            // Agreement is read from the first mailing subscription only; missing settings or an
            // empty subscription list count as no agreement.
            val hasAgreement = mailingSettings?.subscriptions?.firstOrNull()?.isEnabled() ?: false

            // Example: push on, email present, no agreement matches no branch and falls to
            // TYPE_PUSH_MAIL_AGREEMENT, as does every push-on case except no email with no
            // agreement.
            val notificationSubscriptionType = when {
                pushEnabled && !hasEmail && !hasAgreement -> TYPE_PUSH_NOMAIL_NOAGREEMENT
                !pushEnabled && hasEmail && hasAgreement -> TYPE_NOPUSH_MAIL_AGREEMENT
                !pushEnabled && hasEmail && !hasAgreement -> TYPE_NOPUSH_MAIL_NOAGREEMENT
                !pushEnabled && !hasEmail && !hasAgreement -> TYPE_NOPUSH_NOMAIL_NOAGREEMENT
                else -> TYPE_PUSH_MAIL_AGREEMENT
            }

            put("notification_subscription_type", notificationSubscriptionType)
            // Only push-off outcomes send the follow-up event; push-on outcomes stop here.
            if (setOf(
                    TYPE_NOPUSH_NOMAIL_NOAGREEMENT,
                    TYPE_NOPUSH_MAIL_AGREEMENT,
                    TYPE_NOPUSH_MAIL_NOAGREEMENT).contains(notificationSubscriptionType)
            ) {
                // отправляем второй ивент
                SuccesSubOnNotificationLk(contentType, pickBellValue, notificationSubscriptionType).send()
            }
        }
    }

    companion object {
        const val TYPE_PUSH_MAIL_AGREEMENT: String = "push_mail_agreement"
        const val TYPE_PUSH_NOMAIL_NOAGREEMENT: String = "push_nomail_noagreement"
        const val TYPE_NOPUSH_MAIL_AGREEMENT: String = "nopush_mail_agreement"
        const val TYPE_NOPUSH_MAIL_NOAGREEMENT: String = "nopush_mail_noagreement"
        const val TYPE_NOPUSH_NOMAIL_NOAGREEMENT: String = "nopush_nomail_noagreement"
        const val OFF: String = "off"
        const val ON: String = "on"
        fun on(contentType: String?, pushEnabled: Boolean): SuccesSubOnNotification {
            return SuccesSubOnNotification(contentType, ON, pushEnabled)
        }

        fun off(contentType: String?, pushEnabled: Boolean): SuccesSubOnNotification {
            return SuccesSubOnNotification(contentType, OFF, pushEnabled)
        }
    }
}
