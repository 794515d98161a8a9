/*
 * Works with the profile API on promo codes: it activates a code, checks a code before activation,
 * and polls the activation status until it settles. Activation and checking run through the
 * inherited execute helper, while polling launches its own coroutine in the inherited scope. Two
 * private extensions map server responses to domain models, and a rejected check becomes a thrown
 * store error rather than a returned value. Results reach the caller through (value, error)
 * callbacks.
 */
package gpm.tnt_premier.features.promocodes.buisnesslayer.providers

import android.content.Context

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import gpm.tnt_premier.feature.promocodes.R
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeActivationStatus
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeActivationStatusModel
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeTariffEntity
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import gpm.tnt_premier.objects.account.promocode.ActivatePromocodeRequest
import gpm.tnt_premier.objects.account.promocode.CheckPromocodeActivationResponse
import gpm.tnt_premier.objects.account.promocode.CheckPromocodeResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import one.premier.features.shop.provider.api.TestBoxOfficeProvider

class PromocodeProvider(
    private val context: Context,
    private val api: IUmaProfileOnlineAccessor,
    private val getAnalyticsHashUseCase: GetAnalyticsHashUseCase,
    private val testBoxOfficeProvider: TestBoxOfficeProvider
) : AbstractCoroutineProvider() {

    /**
     * Looked up from resources on each access rather than cached.
     */
    private val clientType: String
        get() = context.getString(R.string.promocode_client_type)

    fun activatePromocode(
        promocode: String, paymentMethodId: String?, paymentMethodType: String?,
        callback: (Unit?, Throwable?) -> Unit
    ) {
        val analyticsHash = getAnalyticsHashUseCase()
        val clientType = context.getString(R.string.promocode_client_type)
        val testBoxValue = testBoxOfficeProvider.currentTestBoxOfficeValue
        val metadata = ActivatePromocodeRequest.Metadata(shop = testBoxValue)
        // A payment method is sent when either part is known, and its type is lowercased, so
        // "Card" goes out as "card". With both parts null the field stays null.
        val paymentMethod = if (paymentMethodId != null || paymentMethodType != null) {
            ActivatePromocodeRequest.PaymentMethod(paymentMethodType?.lowercase(), paymentMethodId = paymentMethodId)
        } else {
            null
        }
        // The request is built outside execute, so the analytics hash, client type and test box
        // office value are read synchronously before the call is handed off.
        val request = ActivatePromocodeRequest(promocode, analyticsHash, clientType, metadata = metadata, paymentMethod = paymentMethod)
        execute<Unit>(callback) {
            api.activatePromocode(request)
        }
    }

    fun checkPromocode(promocode: String, callback: (PromocodeEntity?, Throwable?) -> Unit) {
        execute(callback) {
            api.checkPromocode(promocode, clientType).result?.toDomain(promocode)
        }
    }

    fun checkPromocodeActivation(promocode: String, callback: (PromocodeActivationStatusModel?, Throwable?) -> Unit) {
        // Both variables are captured by the coroutine: job lets the loop cancel itself after
        // delivering, and lastStatus is reported alongside any error.
        var job: Job? = null
        var lastStatus: PromocodeActivationStatusModel? = null
        job = scope.launch {
            try {
                // Poll until the activation leaves the processing state or the timeout passes
                val deadline = System.currentTimeMillis() + CHECK_TIMEOUT * DELAY_MULTIPLIER
                while (true) {
                    val status = api.checkPromocodeActivation(promocode).result?.toDomain()
                    // Kept even when null, so a later failure reports the outcome of the most
                    // recent poll.
                    lastStatus = status
                    // A null result or an UNKNOWN status is not PROCESSING, so it also ends
                    // polling. Once the timeout passes, the last status is delivered as is.
                    if (status?.status != PromocodeActivationStatus.PROCESSING ||
                        System.currentTimeMillis() >= deadline
                    ) {
                        callback.invoke(status, null)
                        // Cancels the polling coroutine itself once the callback has run, and
                        // break then leaves the loop.
                        job?.cancel()
                        break
                    }
                    delay(retryDelayMillis)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not reported to the callback as a failure.
                throw e
            } catch (e: Throwable) {
                // Any other failure, from the request or the mapping, delivers the last status
                // seen (null if the first poll failed) together with the error.
                callback.invoke(lastStatus, e)
            }
        }
    }

    private fun CheckPromocodeActivationResponse.Result.toDomain(): PromocodeActivationStatusModel {
        // Matching ignores case, so "Completed" maps to COMPLETED, and a null or unrecognised
        // status becomes UNKNOWN.
        val status = when (activationStatus?.lowercase()) {
            ACTIVATION_STATUS_COMPLETED -> PromocodeActivationStatus.COMPLETED
            ACTIVATION_STATUS_PROCESSING -> PromocodeActivationStatus.PROCESSING
            ACTIVATION_STATUS_CANCELLED -> PromocodeActivationStatus.CANCELLED
            else -> PromocodeActivationStatus.UNKNOWN
        }
        return PromocodeActivationStatusModel(status, title, description, descriptionButton)
    }

    private fun CheckPromocodeResponse.Result.toDomain(promocode: String): PromocodeEntity {
        val reason = rejectionReason
        // A rejection reason always ends in a throw. With a title, the detailed error carries the
        // title, description, button text and redirect URL; without one, only a message is kept,
        // falling back to the generic activation-failure string.
        if (reason != null) {
            val title = reason.title
            if (title != null) {
                throw PromocodeActivationSuccessStore.RejectedWithDetailsError(
                    title, reason.description, reason.descriptionButton, reason.redirectUrl
                )
            }
            throw PromocodeActivationSuccessStore.CodeActivationError(
                reason.description ?: context.getString(R.string.promocode_activation_fail)
            )
        }
        // No rejection and no promo info counts as a failure: error throws IllegalStateException
        // with the localized retry message.
        val info = promocodeInfo
            ?: error(context.getString(gpm.tnt_premier.uikit.R.string.unknown_error_try_again))
        // A null type becomes empty and so counts as neither paid nor flexible.
        val type = (info.type ?: "").lowercase()
        val tariffEntity = info.tariff?.let {
            PromocodeTariffEntity(it.tariffCode, it.paymentValue, it.descriptionFull)
        }
        // The flag is true for paid or flexible types in any case, so "Flexible" gives true. The
        // raw, unlowercased type is passed last, and the server's code falls back to the one
        // entered by the user.
        return PromocodeEntity(
            info.promoCampaignStartAt,
            info.promoCampaignFinishAt,
            info.linkOnRules,
            tariffEntity,
            info.productCode,
            type == PROMOCODE_TYPE_PAID || type == PROMOCODE_TYPE_FLEXIBLE,
            info.promocode ?: promocode,
            info.type
        )
    }

    /**
     * CHECK_TIMEOUT acts as seconds once DELAY_MULTIPLIER turns it into milliseconds, and
     * retryDelayMillis comes to 23000 ms.
     */
    companion object {
        private const val CHECK_TIMEOUT = 131
        private const val PROMOCODE_TYPE_PAID = "paid"
        private const val PROMOCODE_TYPE_FLEXIBLE = "flexible"
        private const val DELAY_MULTIPLIER: Long = 1000
        private const val CHECK_DELAY_SEC = 10
        private const val ACTIVATION_STATUS_COMPLETED = "completed"
        private const val ACTIVATION_STATUS_PROCESSING = "processing"
        private const val ACTIVATION_STATUS_CANCELLED = "cancelled"

        private val retryDelayMillis: Long = TimeUnit.SECONDS.toMillis(23L)
    }

}
