/*
 * Rewrites the messages of server responses and errors using texts from a remote error config,
 * chosen by request type and numeric code, and turns last-payment check failures into payment
 * errors. Callers wrap an Rx Single in mapDataResponse, mapResponse or mapResponseError.
 * Successful results get their message replaced through mapMessage, and failures go through
 * mapError. The config is read again on every lookup, and when no text matches, the original
 * message is kept.
 */
package gpm.tnt_premier.domain.ocResponse

import gpm.tnt_premier.domain.entity.api.oc.OcResultDataResponse
import gpm.tnt_premier.domain.entity.api.oc.OcResultResponse
import one.premier.features.handheld.domain.entity.error.ErrorOcServer
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.objects.OcErrorConfig
import io.reactivex.Single
import javax.inject.Inject

class OcResponseMapper @Inject constructor(
    private val configInteractor: ConfigInteractor
) {

    /**
     * The getter reads the config on each access, so a config that changes after construction
     * applies from the next call. A null config makes every lookup null.
     */
    private val config get() = configInteractor.ocErrorConfig

    /**
     * For WrongSystem, each "%@" in the configured text becomes the system name, so "Use %@" with
     * system "Card" gives "Use Card". The description is null when the config has no text.
     */
    internal fun mapLastPaymentError(error: LastPaymentError): ErrorPayment = when (error) {
        is LastPaymentError.WrongSystem ->
            ErrorPayment.ErrorCheckLastPaymentSystem(
                description = config?.purchaseInfo?.wrongSystem?.replace("%@", error.system),
                paymentSystem = error.system
            )
        LastPaymentError.Expired ->
            ErrorPayment.ErrorCheckLastPaymentExpireDate(
                description = config?.purchaseInfo?.expiresDate
            )
    }

    /**
     * Both branches go through mapMessage, so a success with an unmapped code keeps its original
     * message.
     */
    fun <T> mapDataResponse(
        response: Single<OcResultDataResponse<T>>,
        request: Request
    ): Single<OcResultDataResponse<T>> =
        response
            .map { it.copy(message = mapMessage(it.code, it.message, request)) }
            .onErrorResumeNext { Single.error(mapError(it, request)) }

    fun mapResponse(
        response: Single<OcResultResponse>,
        request: Request
    ): Single<OcResultResponse> =
        response
            .map { it.copy(message = mapMessage(it.code, it.message, request)) }
            .onErrorResumeNext { Single.error(mapError(it, request)) }

    /**
     * Only failures are mapped here, and a success value passes through unchanged.
     */
    fun <T> mapResponseError(response: Single<T>, request: Request): Single<T> =
        response.onErrorResumeNext { Single.error(mapError(it, request)) }

    /**
     * Only ErrorOcServer gets its message rewritten; every other Throwable is returned as is.
     * orEmpty turns a missing message into "" when neither the config nor the error has one.
     */
    fun mapError(error: Throwable, request: Request): Throwable =
        when (error) {
            is ErrorOcServer -> error.copy(
                message = mapMessage(error.code, error.message, request).orEmpty()
            )

            else -> error
        }

    // Falls back to the original message when the config has no text for the code
    fun mapMessage(
        code: Int?,
        message: String?,
        request: Request
    ): String? {
        // Each request type picks its own config section. Registration and PasswordRecovery also
        // put the request email in place of "%@". The when has no else branch, so a new Request
        // subtype needs a branch here.
        val mappings = when (request) {
            is Request.Registration ->
                mapMessage(code, config?.registration)?.replace("%@", request.email)

            is Request.PasswordRecovery ->
                mapMessage(code, config?.passwordRecovery)?.replace("%@", request.email)

            Request.Purchase ->
                mapMessage(code, config?.purchase)

            Request.PromoCode ->
                mapMessage(code, config?.promoCode)

            // All four social-login request types share the vk mappings.
            Request.VkConnect,
            Request.VkDisconnect,
            Request.Socials,
            Request.VkLogin ->
                mapMessage(code, config?.vk)

            Request.PassMediaRegister ->
                mapMessage(code, config?.passMediaRegister)

            Request.PassMediaRegisterLink ->
                mapMessage(code, config?.passMediaRegisterLink)

            Request.PassMediaLoginLink ->
                mapMessage(code, config?.passMediaLoginLink)

            Request.PassMediaLogin ->
                mapMessage(code, config?.passMediaLogin)

            // authCode holds a single mapping, so it is wrapped in a list. When it is absent,
            // listOfNotNull gives an empty list and the lookup returns null.
            Request.AuthCode ->
                mapMessage(code, listOfNotNull(config?.authCode))

            Request.ContentNotificationGet ->
                mapMessage(code, config?.contentNotificationGet)

            Request.ContentNotificationAdd ->
                mapMessage(code, config?.contentNotificationAdd)

            Request.ContentNotificationDelete ->
                mapMessage(code, config?.contentNotificationDelete)
        }

        // For example, code 500 with no configured entry returns the server's own message, which
        // may be null.
        return mappings ?: message
    }

    /**
     * The Int code is compared with the string codes in the config, so 403 matches "403". A null
     * code returns null without searching, and if codes repeat, the first entry wins.
     */
    private fun mapMessage(code: Int?, mappings: List<OcErrorConfig.ErrorMapping>?): String? {
        return mappings.takeIf { code != null }?.find { it.code == code.toString() }?.text
    }

    sealed class Request {
        data class Registration(val email: String) : Request()
        data class PasswordRecovery(val email: String) : Request()
        object Purchase : Request()
        object PromoCode : Request()
        object Socials : Request()
        object VkLogin : Request()
        object VkConnect : Request()
        object VkDisconnect : Request()
        object PassMediaRegister : Request()
        object PassMediaRegisterLink : Request()
        object PassMediaLoginLink : Request()
        object PassMediaLogin : Request()
        object AuthCode : Request()
        object ContentNotificationGet : Request()
        object ContentNotificationAdd : Request()
        object ContentNotificationDelete : Request()
    }

    /**
     * mapLastPaymentError turns each case into an ErrorPayment with a configured description.
     */
    sealed class LastPaymentError {
        data class WrongSystem(val system: String) : LastPaymentError()
        object Expired : LastPaymentError()
    }
}
