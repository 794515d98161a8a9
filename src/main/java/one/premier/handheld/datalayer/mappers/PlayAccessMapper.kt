/*
 * Turns a failed play-access request into a PlayAccess result. Both mapPlayAccessError overloads
 * parse the error body into a PlayAccessErrorResponse and pass it to toPlayAccess. If the body is
 * missing or cannot be parsed, they rethrow the original exception. toPlayAccess uses the
 * Koin-injected SubscriptionStore to look up product details and resolveProductId to choose the
 * product id.
 */
package one.premier.handheld.datalayer.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.getProductInfo
import gpm.tnt_premier.features.account.businesslayer.managers.resolveDefaultSubscriptionProductId
import gpm.tnt_premier.objects.play.PlayAccessErrorResponse
import gpm.tnt_premier.objects.play.shouldUseDefaultProductForPlayAccess
import gpm.tnt_premier.objects.video.PlayAccess

import java.util.Locale

import okhttp3.ResponseBody

import one.premier.base.errors.models.UmaServerRawError
import one.premier.handheld.datalayer.mappers.apiErrorMappers.PaidAccessErrorMapper

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit

class PlayAccessMapper {

    /**
     * Both delegates are lazy, so Koin is queried on first use rather than at construction.
     */
    private val gson: Gson by KoinJavaComponent.getKoin().inject<Gson>(named("TAG_GSON"))
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject<SubscriptionStore>()

    suspend fun mapPlayAccessError(error: UmaServerRawError): PlayAccess {
        val errorResponse = runCatching {
            // A null rawJson and any Gson failure both end in getOrElse, which rethrows the
            // caller's own error rather than the parse exception.
            val json = error.rawJson ?: throw error
            gson.fromJson<PlayAccessErrorResponse>(
                json,
                object : TypeToken<PlayAccessErrorResponse>() {}.type
            )
        }.getOrElse { throw error }

        return toPlayAccess(errorResponse)
    }

    suspend fun mapPlayAccessError(error: HttpException, retrofit: Retrofit): PlayAccess {
        val converter: Converter<ResponseBody, PlayAccessErrorResponse> =
            retrofit.responseBodyConverter(
                PlayAccessErrorResponse::class.java,
                emptyArray()
            )

        val errorResponse = runCatching {
            // A missing response or error body, or a null conversion, surfaces as the original
            // HttpException.
            val errorBody = error.response()?.errorBody() ?: throw error
            converter.convert(errorBody) ?: throw error
        }.getOrElse { throw error }

        return toPlayAccess(errorResponse)
    }

    /**
     * Result for a successful request: no auth required and no error fields set.
     */
    fun mapPlayAccess(): PlayAccess =
        PlayAccess(
            isAuthRequired = false,
        )

    private suspend fun toPlayAccess(response: PlayAccessErrorResponse): PlayAccess {
        val detail = response.detail
        val rawProductInfo = detail?.getProductInfo()
        val mappedProduct = rawProductInfo?.getProductInfo(subscriptionStore)
        val defaultProductId = resolveProductId(response, mappedProduct?.productId)
        // Locale.US keeps the upper-casing independent of the device locale, so "paid_access"
        // always becomes "PAID_ACCESS".
        val type = detail?.type?.uppercase(Locale.US)
        val isPaidAccess = type == "PAID_ACCESS"
        // This check runs before the paid check, so a detail that requires auth and has type
        // PAID_ACCESS returns a PlayAccess with isPaidAccess true instead of throwing.
        if (detail?.authenticationRequired == true) {
            return PlayAccess(
                isAuthRequired = true,
                isPaidAccess = isPaidAccess,
                error = true,
                type = type,
                id = detail?.id,
                productId = defaultProductId,
                productDetail = mappedProduct
            )
        }
        if (isPaidAccess) {
            throw PaidAccessErrorMapper.mapPaidAccess(response)
        }

        // Reaching here means auth is not required and the type is not paid, so both flags are
        // false.
        return PlayAccess(
            isAuthRequired = detail?.authenticationRequired ?: false,
            isPaidAccess = isPaidAccess,
            error = true,
            type = type,
            id = detail?.id,
            productId = defaultProductId,
            productDetail = mappedProduct
        )
    }

    private suspend fun resolveProductId(
        response: PlayAccessErrorResponse,
        fallbackProductId: String?,
    ): String? {
        val detail = response.detail
        // When the predicate holds, the store's default subscription id replaces the mapped
        // product's id; otherwise the mapped id is used, which may be null.
        return if (detail != null && shouldUseDefaultProductForPlayAccess(detail.type, detail.name, detail.id)) {
            subscriptionStore.resolveDefaultSubscriptionProductId()
        } else {
            fallbackProductId
        }
    }
}
