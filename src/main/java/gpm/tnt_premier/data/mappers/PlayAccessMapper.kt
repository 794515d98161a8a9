/*
 * Turns a play-access error from the server into a PlayAccess result, or rethrows it. Both
 * mapPlayAccessError overloads parse the error body into a PlayAccessErrorResponse, using Gson on
 * raw JSON or Retrofit's converter on an HTTP error body. Either way, resolveAccess then matches
 * the offered products against those known to SubscriptionStore and builds the result. Gson and
 * the store are fetched from Injector only on first use.
 */
package gpm.tnt_premier.data.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gpm.tnt_premier.data.mappers.apiErrorMappers.PaidAccessErrorMapper
import one.premier.features.handheld.domain.entity.error.ErrorUmaServerRaw
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.play.PlayAccessErrorResponse
import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import java.util.Locale
import javax.inject.Inject
import one.premier.base.injector.Injector
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit

class PlayAccessMapper @Inject constructor() {

    companion object {
        const val PAID_ACCESS = "PAID_ACCESS"
    }

    private val gsonLazy = lazy { Injector.inject("TAG_GSON", Gson::class.java) }
    private val accountManagerLazy = lazy { Injector.inject(null, SubscriptionStore::class.java) }

    /**
     * Success path: returns access with isPlayed false and every other field left at its default.
     */
    fun mapPlayAccess(): PlayAccess {
        return PlayAccess(isPlayed = false)
    }

    suspend fun mapPlayAccessError(error: ErrorUmaServerRaw): PlayAccess {
        // A missing rawJson or any parse failure rethrows the original error, so callers never see
        // a Gson exception.
        val response = try {
            val gson = gsonLazy.value
            val rawJson = error.rawJson ?: throw error
            gson.fromJson<PlayAccessErrorResponse>(
                rawJson,
                object : TypeToken<PlayAccessErrorResponse>(){}.type
            )
        } catch (e: Throwable) {
            throw error
        }
        return resolveAccess(response)
    }

    private suspend fun resolveAccess(response: PlayAccessErrorResponse): PlayAccess {
        var product: PlayAccessProductInfo? = null
        response.detail?.productInfo?.let { productInfo ->
            val accountManager = accountManagerLazy.value
            // Collects the product ids of every store product, used to check that all offered ids
            // are known.
            val skus = ArrayList<String>()
            accountManager.getProducts().forEach {
                skus.addAll(it.productIds)
            }
            // Prefer the PREMIER_START product when START is offered and every offered product is known
            val canOpenByAnyProduct = productInfo.all { skus.contains(it.productId) }
            // Example: offered ids A (code START) and B (code PREMIER_START), both known, gives B.
            // If either id is unknown, the first offered id the store can resolve is picked
            // instead.
            val onlyStartSubscription = productInfo.any { accountManager.getProduct(it.productId)?.productCode == ProductCode.START }
            product = if (onlyStartSubscription && canOpenByAnyProduct) {
                productInfo.find { accountManager.getProduct(it.productId)?.productCode == ProductCode.PREMIER_START }
            } else {
                productInfo.find { accountManager.getProduct(it.productId) != null }
            }
        }
        // The type is upper-cased with Locale.US, so "paid_access" also matches PAID_ACCESS.
        return if (response.detail?.authenticationRequired == true) {
            PlayAccess(
                isPlayed = true,
                isPaywallVisible = response.detail?.type?.uppercase(Locale.US) ==
                        PAID_ACCESS,
                is18PlusVisible = true,
                plugType = response.detail?.type?.uppercase(Locale.US),
                mediaItemId = response.detail?.id,
                productId = product?.productId,
                productInfo = product
            )
        } else {
            // Without authenticationRequired, paid access is not returned as a result; it is
            // thrown as the error built by PaidAccessErrorMapper.
            if (response.detail?.type?.uppercase(Locale.US) == PAID_ACCESS) {
                val error = PaidAccessErrorMapper.mapPaidAccess(response)
                throw error
            } else {
                // In this branch isPlayed and isPaywallVisible are always false, since
                // authenticationRequired is not true and the type is not PAID_ACCESS.
                PlayAccess(
                    isPlayed = response.detail?.authenticationRequired ?: false,
                    isPaywallVisible = response.detail?.type?.uppercase(Locale.US) ==
                            PAID_ACCESS,
                    is18PlusVisible = true,
                    plugType = response.detail?.type?.uppercase(Locale.US),
                    mediaItemId = response.detail?.id,
                    productId = product?.productId,
                    productInfo = product
                )
            }
        }
    }

    suspend fun mapPlayAccessError(error: HttpException, retrofit: Retrofit): PlayAccess {
        val converter: Converter<ResponseBody, PlayAccessErrorResponse> =
            retrofit.responseBodyConverter(PlayAccessErrorResponse::class.java, arrayOfNulls<Annotation>(0))
        val body = try {
            // A null error body, a null conversion result or a converter failure all rethrow the
            // original HttpException.
            converter.convert(error.response()?.errorBody()) ?: throw error
        } catch (e: Throwable) {
            throw error
        }
        return resolveAccess(body)
    }
}
