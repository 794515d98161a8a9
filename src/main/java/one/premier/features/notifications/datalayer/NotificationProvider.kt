/*
 * Gives callers flows of States for two jobs, each built with requestAsFlow and run on
 * Dispatchers.IO. getNotificationData fetches the config for a dialog type and converts it through
 * NotificationDataMapper. makeRequest wraps AccountManager's callback-based subscription
 * cancellation as a suspend call. AccountManager and the config provider are resolved from Koin on
 * first use, and the feature flag is built lazily.
 */
package one.premier.features.notifications.datalayer

import gpm.premier.component.businesslayer.providers.AbstractFlowProvider
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.businesslayer.flags.CancelSubscriptionFeatureFlag
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NotificationConfigProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import one.premier.features.notifications.businesslayer.NotificationData
import one.premier.features.notifications.businesslayer.NotificationDialogType
import org.koin.java.KoinJavaComponent

class NotificationProvider: AbstractFlowProvider() {

    companion object {
        private const val IDEMPOTENCE_KEY_LENGTH = 20
        /**
         * Non-greedy, so "<a> and <b>" gives two matches rather than one spanning both.
         */
        private const val PLACEHOLDER_REGEX = "<(.*?)>"
    }

    private val mapper = NotificationDataMapper()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val notificationConfigProvider: NotificationConfigProvider by KoinJavaComponent.getKoin().inject()
    private val cancelSubscriptionFeatureFlag by lazy { CancelSubscriptionFeatureFlag() }

    /**
     * Suspends until AccountManager calls the callback, then resumes with whatever result it
     * passes. If the callback is never called, the coroutine stays suspended.
     */
    private suspend fun cancelYandexSubscription(subscriptionId: String, flag: Boolean) =
        suspendCoroutine<Any?> { continuation ->
            accountManager.cancelSubscription(subscriptionId, flag) { result -> continuation.resume(result) }
        }

    // Replaces each <...> placeholder in order with the next argument
    private fun injectPlaceHolders(text: String, vararg args: Any?): String {
        var index = 0
        val size = args.size
        // With no arguments, or only null ones, the text comes back unchanged with its
        // placeholders intact.
        if (args.filterNotNull().isEmpty()) return text
        return Regex(PLACEHOLDER_REGEX).replace(text) { match ->
            if (index < size) args[index++].toString() else match.value
        }
    }

    private fun longToDateString(time: Long?): String {
        // Returns the literal text "null", which matches how injectPlaceHolders would render a
        // null argument.
        if (time == null) return "null"
        return SimpleDateFormat("dd MMMM yyyy", Locale("ru")).format(Date(time))
    }

    fun getNotificationData(type: NotificationDialogType): Flow<States<NotificationData>> = requestAsFlow {
        mapper.map(notificationConfigProvider.getNotificationConfig(type))
    }.flowOn(Dispatchers.IO)

    /**
     * Only CancelSubscription is accepted, and any other dialog type makes the cast throw inside
     * the request block.
     */
    fun makeRequest(type: NotificationDialogType): Flow<States<Any>> = requestAsFlow<Any> {
        // The cancelled item's product id is passed as the subscription id; a missing one is sent
        // empty.
        val item = (type as NotificationDialogType.CancelSubscription).subscriptionItem
        cancelYandexSubscription(item.productId.orEmpty(), cancelSubscriptionFeatureFlag.isEnabled())
    }.flowOn(Dispatchers.IO)

}
