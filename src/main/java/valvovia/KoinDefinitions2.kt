/*
 * Supplies the bodies of Koin definitions and of Compose span and state-saving lambdas through one
 * Function2, with index picking the object to build. Definition branches cast the receiver to a
 * Koin Scope and use it for the Android context, the API base URL, a property or dependencies
 * resolved with get. Other branches ignore both parameters or read only the argument. Several
 * branches need types that other branches build, so the resolved graph must contain them, as in
 * the network-info chain that runs from 28 through 27 to 26.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState

import com.welvenex.logout.businesslayer.usecases.LogoutUseCase

import gpm.tnt_premier.apiBaseUrl
import gpm.tnt_premier.di.providers.GpmUmaAuthRetrofitProvider
import gpm.tnt_premier.di.providers.HandheldApiProvider
import gpm.tnt_premier.feature.analytics.events.content.banner.promo.PromoBannerAnalyticsImpl
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import gpm.tnt_premier.server.datalayer.accessors.GpmUmaAuthApi
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi
import gpm.tnt_premier.server.datalayer.accessors.IRatingUmaApi
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import gpm.tnt_premier.server.datalayer.providers.GpmUmaGsonProvider

import one.premier.core.config.ConfigFeature
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.logging.impl.LoggingFeatureImpl
import one.premier.feature.logging.impl.data.LoggerFactoryRepositoryImpl
import one.premier.feature.logging.impl.data.LoggingRepositoryImpl
import one.premier.feature.logging.impl.domain.LoggerFactoryRepository
import one.premier.feature.logging.impl.domain.LoggingRepository
import one.premier.feature.network.info.impl.NetworkInfoFeatureImpl
import one.premier.feature.network.info.impl.data.NetworkInfoRepositoryImpl
import one.premier.feature.network.info.impl.data.network.NetworkInfoApi
import one.premier.feature.network.info.impl.domain.NetworkInfoInteractor
import one.premier.feature.network.info.impl.domain.NetworkInfoRepository
import one.premier.features.server.datalayer.OkHttpClientProvider
import one.premier.handheld.datalayer.managers.RestrictionManagerImpl
import one.premier.handheld.datalayer.mappers.PlayAccessMapper
import one.premier.handheld.errors.HandheldErrorActionMapper
import one.premier.handheld.presentationlayer.components.EnablePushNotificationComponent
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingsDialogHandlerImpl
import one.premier.handheld.presentationlayer.objects.ProfileMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

// Shared body for several definitions and savers, selected by [index].
class KoinDefinitions2(
    val index: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        receiver: Any?,
        argument: Any?,
    ): Any? {
        // Any index that is not matched, whether 29 or negative, falls to the else branch and
        // builds NetworkInfoRepositoryImpl.
        return when (index) {
            // Branches 0 and 2 to 6 construct objects with no arguments, so both parameters are
            // ignored.
            0 -> HandheldErrorActionMapper()
            // This branch needs an Android context registered in the scope, and the cast throws if
            // the receiver is not a Scope.
            1 -> EnablePushNotificationComponent(context = (receiver as Scope).androidContext())
            2 -> CustomTabsRouter()
            3 -> PlayAccessMapper()
            4 -> ProfileMapper()
            5 -> RestrictionManagerImpl()
            6 -> ProfileRouter()
            7 ->
                GpmUmaGsonProvider().get()
            // Builds the API for the kClass interface against the scope's apiBaseUrl; branches 11
            // to 14 differ only in that interface.
            8 ->
                HandheldApiProvider(
                    kClass = IUmaProfileOnlineAccessor::class.java,
                    umaApiBaseUrl = (receiver as Scope).apiBaseUrl,
                ).get()
            9 -> OkHttpClientProvider().get()
            // The retrofit provider takes the same base URL as the API branches.
            10 -> GpmUmaAuthRetrofitProvider((receiver as Scope).apiBaseUrl).get()
            11 ->
                HandheldApiProvider(
                    kClass = GpmUmaAuthApi::class.java,
                    umaApiBaseUrl = (receiver as Scope).apiBaseUrl,
                ).get()
            12 ->
                HandheldApiProvider(
                    kClass = IUmaOnlineAccessor::class.java,
                    umaApiBaseUrl = (receiver as Scope).apiBaseUrl,
                ).get()
            13 ->
                HandheldApiProvider(
                    kClass = IUmaProfileOnlineAccessor::class.java,
                    umaApiBaseUrl = (receiver as Scope).apiBaseUrl,
                ).get()
            14 ->
                HandheldApiProvider(
                    kClass = IConfigApi::class.java,
                    umaApiBaseUrl = (receiver as Scope).apiBaseUrl,
                ).get()
            // Unlike branches 8 to 14, this one takes its base URL from the Koin property
            // api_rating_uma_url rather than apiBaseUrl.
            15 ->
                HandheldApiProvider(
                    kClass = IRatingUmaApi::class.java,
                    umaApiBaseUrl = (receiver as Scope).getProperty<String>("api_rating_uma_url"),
                ).get()
            // Branches 16, 17 and 25 also take no dependencies.
            16 -> PromoBannerAnalyticsImpl()
            17 -> OnboardingsDialogHandlerImpl()
            // Every item gets a span of one cell, whatever the arguments are.
            18 -> GridItemSpan(1)
            // Saves the grid scroll position as [index, offset], so item 3 scrolled by 40 px gives
            // [3, 40]; code that restores it must read the values in that order.
            19 -> {
                val state = argument as LazyGridState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset,
                )
            }

            // Uses the same shape for a LazyListState, so list and grid positions are saved the
            // same way.
            20 -> {
                val state = argument as LazyListState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset,
                )
            }

            // An empty save result is returned as null, which a Compose saver treats as nothing to
            // save.
            21 ->
                (argument as SaveableStateOwner).performSave().let {
                    if (it.isNotEmpty()) it else null
                }

            // These branches form the logging chain: 22 needs ConfigFeature, 23 needs
            // ConfigFeature and LoggingRepository, and 24 needs LoggerFactoryRepository and
            // LoggingRepository, all resolved from the scope.
            22 -> LoggingRepositoryImpl((receiver as Scope).get(clazz = ConfigFeature::class))
            // After the first cast, receiver is smart-cast to Scope, so the second get needs no
            // cast of its own.
            23 ->
                LoggerFactoryRepositoryImpl(
                    configFeature = (receiver as Scope).get(clazz = ConfigFeature::class),
                    loggingRepository =
                        receiver.get(clazz = LoggingRepository::class),
                )
            24 ->
                LoggingFeatureImpl(
                    loggerFactoryRepository =
                        (receiver as Scope).get(clazz = LoggerFactoryRepository::class),
                    loggingRepository = receiver.get(clazz = LoggingRepository::class),
                )
            25 -> LogoutUseCase()
            // Wraps the NetworkInfoInteractor resolved from the scope, which branch 27 builds from
            // a NetworkInfoRepository.
            26 ->
                NetworkInfoFeatureImpl(
                    networkInfoInteractor = (receiver as Scope).get(clazz = NetworkInfoInteractor::class),
                )
            27 -> NetworkInfoInteractor(networkInfoRepository = (receiver as Scope).get(clazz = NetworkInfoRepository::class))
            // Creates NetworkInfoApi through NonAuthNetworkFeature for ApiType.PREMIER_MAIN, and
            // the else branch's repository takes this API as its input.
            28 ->
                (receiver as Scope).get<NonAuthNetworkFeature>(
                    clazz = NonAuthNetworkFeature::class,
                ).createNonAuthApi(
                    ApiType.PREMIER_MAIN,
                    NetworkInfoApi::class,
                )

            else ->
                NetworkInfoRepositoryImpl(
                    networkInfoApi = (receiver as Scope).get(clazz = NetworkInfoApi::class),
                    apiCallHandler = receiver.get(clazz = ApiCallHandler::class),
                )
        }
    }
}
