@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of SubscriptionStore.getProduct; the sign bit of labelBits marks a resumed call.
class ProductFetchContinuation(
    val store: SubscriptionStore,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var productId: String? = null
    var result: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed result and sets the sign bit so getProduct sees a resumed call and
        // continues from its saved state instead of starting over.
        this.result = result; labelBits = labelBits or Int.MIN_VALUE
        // Calls the suspend function with this continuation so it can resume its own state
        val productRef: suspend (String?) -> ProductInfo? = store::getProduct
        @Suppress("UNCHECKED_CAST")
        val getProduct = productRef as (String?, Continuation<Any?>) -> Any?
        return getProduct(null, this)
    }
}
