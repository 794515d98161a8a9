/*
 * Turns an error into the actions offered to the user: a login action for auth errors, a subscribe
 * action that carries the product id for subscription errors, and a settings action for the
 * play-on-mobile restriction. Each action pairs a label from string resources with a fixed key
 * string; any other error, or null, yields null.
 */
package one.premier.handheld.errors

import android.content.Context
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.base.errors.mapper.ErrorActionMapper
import one.premier.base.errors.models.AuthError
import one.premier.base.errors.models.RestrictionError
import one.premier.base.errors.models.SubscriptionError
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class HandheldErrorActionMapper : ErrorActionMapper {

    // Context is resolved lazily from the root Koin scope
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<Context>() }
    }

    override fun map(error: Throwable?): List<ErrorAction>? {
        return when (error) {
            is AuthError -> {
                // The first read of contextLazy looks up the Context in Koin, and later calls
                // reuse that same instance.
                val text = contextLazy.value.getString(R.string.action_login)
                return listOf(ErrorAction(text, "auth"))
            }
            is SubscriptionError -> {
                val text = contextLazy.value.getString(R.string.action_subscribe)
                // A null productId becomes an empty string, so the extras map always holds a
                // "product_id" entry.
                listOf(ErrorAction(text, "subscription", mapOf("product_id" to error.productId.orEmpty())))
            }
            is RestrictionError.PlayOnMobile -> {
                val text = contextLazy.value.getString(R.string.action_settings)
                return listOf(ErrorAction(text, "restricted"))
            }
            else -> null
        }
    }
}
