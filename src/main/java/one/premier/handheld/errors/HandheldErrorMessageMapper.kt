/*
 * Maps an error to a user-facing message read from string resources, covering playback,
 * subscription, auth, paid-access and two on-mobile restriction errors. Any other error, or null,
 * returns null. The labels come from three resource classes: the app's own, the base errors
 * module's and the downloads shared module's. The Context is fetched from the root Koin scope on
 * first use and then reused.
 */
package one.premier.handheld.errors

import android.content.Context
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.businesslayer.objects.PaidAccessError
import gpm.tnt_premier.handheld.businesslayer.objects.PlayerError
import one.premier.base.errors.mapper.ErrorMessageMapper
import one.premier.base.errors.models.AuthError
import one.premier.base.errors.models.RestrictionError
import one.premier.base.errors.models.SubscriptionError
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class HandheldErrorMessageMapper : ErrorMessageMapper {

    // Context is resolved lazily from the root Koin scope
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<Context>() }
    }
    /**
     * Every message goes through this getter, so the Koin lookup runs once, when the first message
     * is built.
     */
    private val context: Context
        get() = contextLazy.value

    override fun map(error: Throwable?): String? {
        // The is-checks run in order and the first match wins, so an error matching two branches
        // gets the message of the earlier one.
        return when (error) {
            is PlayerError ->
                context.getString(R.string.error_playback)
            is SubscriptionError ->
                context.getString(one.premier.base.errors.R.string.error_subscription)
            is AuthError ->
                context.getString(R.string.error_auth)
            is PaidAccessError ->
                context.getString(one.premier.features.downloads.ui_handheld.shared.R.string.error_payment)
            is RestrictionError.DownloadOnMobile ->
                context.getString(one.premier.features.downloads.ui_handheld.shared.R.string.error_restriction_download_on_mobile)
            is RestrictionError.PlayOnMobile ->
                context.getString(one.premier.features.downloads.ui_handheld.shared.R.string.error_restriction_play_on_mobile)
            else ->
                null
        }
    }
}
