/*
 * Builds the objects behind a set of Koin definitions and a few small callbacks, picking one by
 * the integer passed at construction. For definition entries, Koin calls invoke with the resolving
 * Scope as p1 and the definition parameters as p2. The code reads only p1 for these, casts it to
 * Scope and pulls dependencies through get, sometimes by qualifier name. Several entries request
 * types such as repositories, analytics and coroutine scopes, which the same Koin graph must bind
 * before they resolve. Indices 12 to 14 work differently and take plain values in both arguments.
 */
package valvovia

import android.content.Context

import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.premier.component.ui.resources.AppResourceManager
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.businesslayer.YandexDeferredDeepLinkHandler
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApi
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

import one.premier.base.manager.toast.ToastManager
import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.database.AppDataBase
import one.premier.feature.account.AccountFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.feedback.email.impl.FeedbackEmailFeatureImpl
import one.premier.feature.feedback.email.impl.data.AppForegroundStateRepositoryImpl
import one.premier.feature.feedback.email.impl.data.FeedbackEmailIntentLauncher
import one.premier.feature.feedback.email.impl.data.FeedbackEmailSenderRepositoryImpl
import one.premier.feature.feedback.email.impl.data.FeedbackErrorNotifierRepositoryImpl
import one.premier.feature.feedback.email.impl.domain.OpenFeedbackEmailDraftInteractor
import one.premier.feature.feedback.email.impl.domain.repository.AppForegroundStateRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackEmailSenderRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackErrorNotifierRepository
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.impl.InAppReviewFeatureImpl
import one.premier.feature.in_app_review.ui.impl.InAppReviewDialogFeatureImpl
import one.premier.feature.in_app_review.ui.impl.analytics.InAppReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.StoreReviewAnalytics
import one.premier.feature.in_app_review.ui.impl.analytics.TriggerTypeMapper
import one.premier.feature.in_app_review.ui.impl.sdk.ReviewComponent
import one.premier.feature.in_app_review.ui.impl.sdk.ReviewComponentFactory
import one.premier.features.auth.api.AuthFeature
import one.premier.features.graceperiod.businesslayser.managers.GraceManager
import one.premier.features.graceperiod.businesslayser.providers.GracePeriodProvider
import one.premier.features.graceperiod.businesslayser.storages.GracePeriodStorage
import one.premier.handheld.errors.HandheldErrorMessageMapper
import one.premier.handheld.errors.HandheldErrorMessageMapperProvider
import one.premier.handheld.presentationlayer.dialogs.onboarding.HandheldExcludedNavigationFragmentProvider

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.ralveto.sdk.GidSdk

/**
 * Koin definitions and small callbacks merged into one class; [index] selects which one runs.
 */
class IndexedProviderLambda(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns the built object, or for indices 12 to 14 a callback result; an argument of the
     * wrong type for the chosen index fails at its cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.index) {
            0 -> {
                // Entries that make no scope lookups, like this one, ignore both arguments.
                return YandexDeferredDeepLinkHandler()
            }
            1 -> {
                val scope = p1 as Scope
                // The Context comes from a Koin lookup rather than androidContext(), so the
                // graph's own Context binding is used.
                return DownloadFolderProvider(scope.get<Context>())
            }
            2 -> {
                val scope = p1 as Scope
                // Needs a CoroutineScope registered under exactly this qualifier name; without
                // one, get throws when this definition is resolved.
                val coroutineScope = scope.get<CoroutineScope>(qualifier = named("DOWNLOADS_BACKGROUND_SCOPE"))
                // The DAO is fetched from the database instance each time this entry runs, then
                // handed to the repository with the background scope.
                val dao = scope.get<AppDataBase>().downloadsDao()
                return DownloadMetadataRepository(coroutineScope, dao)
            }
            3 -> {
                val scope = p1 as Scope
                // Uses the Retrofit instance registered under this qualifier, not any unqualified
                // one.
                val retrofit = scope.get<Retrofit>(qualifier = named("TAG_AUTH_CLIENT"))
                val authFeature = scope.get<AuthFeature>()
                val credentialHolder = scope.get<CredentialHolder>()
                // Retrofit generates a proxy implementing the API interface, and each run of this
                // entry creates a new proxy.
                val api = retrofit.create(DownloadsApi::class.java)
                return DownloadsApiRepository(authFeature, credentialHolder, api)
            }
            4 -> {
                // SupervisorJob keeps one failing child from cancelling its siblings;
                // Main.immediate runs work at once when already on the main thread instead of
                // posting it again.
                return CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
            }
            5 -> {
                // Same supervision as index 4, but dispatched on the IO pool for blocking work.
                return CoroutineScope(Dispatchers.IO + SupervisorJob())
            }
            6 -> {
                val scope = p1 as Scope
                return FeedbackEmailFeatureImpl(scope.get<OpenFeedbackEmailDraftInteractor>())
            }
            7 -> {
                val scope = p1 as Scope
                // Seven dependencies are resolved in constructor order; the last three are
                // requested by interface type, so the graph must bind each of them.
                return OpenFeedbackEmailDraftInteractor(
                    scope.get<AccountFeature>(),
                    scope.get<ConfigFeature>(),
                    scope.get<ConnectivityStateFeature>(),
                    scope.get<DeviceInfoFeature>(),
                    scope.get<AppForegroundStateRepository>(),
                    scope.get<FeedbackEmailSenderRepository>(),
                    scope.get<FeedbackErrorNotifierRepository>()
                )
            }
            8 -> {
                return AppForegroundStateRepositoryImpl()
            }
            9 -> {
                val scope = p1 as Scope
                // Passes the application context, so the launcher does not keep a shorter-lived
                // Context alive.
                return FeedbackEmailIntentLauncher(scope.androidContext().applicationContext)
            }
            10 -> {
                val scope = p1 as Scope
                // The launcher comes through get, so whether it is shared with other users depends
                // on how its type is registered.
                return FeedbackEmailSenderRepositoryImpl(
                    scope.androidContext().applicationContext,
                    scope.get<FeedbackEmailIntentLauncher>()
                )
            }
            11 -> {
                val scope = p1 as Scope
                return FeedbackErrorNotifierRepositoryImpl(scope.get<ToastManager>())
            }
            12 -> {
                // Compares the two arguments with equals, so two nulls give true; the result is a
                // Boolean.
                return p1 == p2
            }
            13 -> {
                // Casts p1 to Boolean and p2 to Throwable; index 14 makes the same casts but
                // passes them to its call in the reverse order, and a null in either slot throws.
                return GidSdk.i(p2 as Throwable, p1 as Boolean)
            }
            14 -> {
                return GidSdk.c(p1 as Boolean, p2 as Throwable)
            }
            15 -> {
                return GraceManager()
            }
            16 -> {
                return GracePeriodProvider()
            }
            17 -> {
                return GracePeriodStorage()
            }
            18 -> {
                val scope = p1 as Scope
                // Combines the review feature, both analytics objects and the review component,
                // all taken from the graph.
                return InAppReviewDialogFeatureImpl(
                    scope.get<InAppReviewFeature>(),
                    scope.get<InAppReviewAnalytics>(),
                    scope.get<StoreReviewAnalytics>(),
                    scope.get<ReviewComponent>()
                )
            }
            19 -> {
                val scope = p1 as Scope
                // isMobile is evaluated once here, so the analytics object keeps that value for
                // its whole life.
                return InAppReviewAnalytics(
                    scope.get<TriggerTypeMapper>(),
                    scope.get<Context>().isMobile()
                )
            }
            20 -> {
                val scope = p1 as Scope
                return StoreReviewAnalytics(scope.get<TriggerTypeMapper>())
            }
            21 -> {
                val scope = p1 as Scope
                // Built through a factory call with the Koin-resolved Context rather than through
                // a constructor.
                return ReviewComponentFactory.create(scope.get<Context>())
            }
            22 -> {
                return TriggerTypeMapper()
            }
            23 -> {
                val scope = p1 as Scope
                // Takes the unqualified CoroutineScope binding, which differs from the qualified
                // one requested at index 2.
                return InAppReviewFeatureImpl(
                    scope.get<CoroutineScope>(),
                    scope.get<AccountManager>(),
                    scope.get<ConnectivityStateFeature>()
                )
            }
            24 -> {
                // MainScope pairs a SupervisorJob with Dispatchers.Main, unlike index 4, which
                // uses Main.immediate.
                return MainScope()
            }
            25 -> {
                return HandheldExcludedNavigationFragmentProvider()
            }
            26 -> {
                val scope = p1 as Scope
                // Returns the AssetManager of the Context given to Koin at startup.
                return scope.androidContext().assets
            }
            27 -> {
                val scope = p1 as Scope
                // Gives the resource manager the Koin startup Context.
                return AppResourceManager(scope.androidContext())
            }
            28 -> {
                return HandheldErrorMessageMapper()
            }
            else -> {
                // Any index outside 0 to 28, negatives included, ends here and returns whatever
                // the provider's get yields.
                return HandheldErrorMessageMapperProvider.get()
            }
        }
    }
}
