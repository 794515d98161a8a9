/*
 * One shared two-argument function whose behaviour is chosen by the constructor's type code in a
 * single when. Codes that take a Koin Scope as the first argument resolve dependencies from it to
 * build device-info repositories and interactors, download routers and builders, or the
 * continue-watching API. Other codes read only the second argument: they turn toolbar, date
 * picker, date range picker and pager states into lists of values, or read a dismiss state's
 * current value or a download item's videoId. Code 0 compares two Ms values, and every unlisted
 * code falls to the last branch.
 */
package valvovia

import android.content.Context
import androidx.compose.material.DismissState
import kotlin.jvm.functions.Function2
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.CustomScreenRouter
import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollState
import one.premier.core.config.ConfigFeature
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.continue_.watching.impl.data.network.ContinueWatchingApi
import one.premier.feature.device.info.impl.DeviceInfoFeatureImpl
import one.premier.feature.device.info.impl.data.CidRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceIdRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceOtherInfoRepositoryImpl
import one.premier.feature.device.info.impl.data.DevicePerformanceClassRepositoryImpl
import one.premier.feature.device.info.impl.data.DevicePerformanceParamsRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceRootRepositoryImpl
import one.premier.feature.device.info.impl.data.DeviceTypeRepositoryImpl
import one.premier.feature.device.info.impl.data.RuntimeFormFactorRepositoryImpl
import one.premier.feature.device.info.impl.domain.CidRepository
import one.premier.feature.device.info.impl.domain.DeviceIdInteractor
import one.premier.feature.device.info.impl.domain.DeviceIdRepository
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoInteractor
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoRepository
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassInteractor
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassRepository
import one.premier.feature.device.info.impl.domain.DevicePerformanceParamsRepository
import one.premier.feature.device.info.impl.domain.DeviceRootInteractor
import one.premier.feature.device.info.impl.domain.DeviceRootRepository
import one.premier.feature.device.info.impl.domain.DeviceTypeInteractor
import one.premier.feature.device.info.impl.domain.DeviceTypeRepository
import one.premier.feature.device.info.impl.domain.GetCidInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorRepository
import one.premier.feature.device.info.impl.domain.UserAgentInteractor
import one.premier.features.downloads.ui_handheld.content_card.presentation.mappers.ContentCardDownloadButtonUiStateBuilder
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.DownloadServiceScreenRouterImpl
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.DownloadableDevicesScreenRouterImpl
import one.premier.features.downloads.ui_handheld.download_manager.presentation.navigation.SelectDownloadVideoQualityDialogRouterImpl
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.settings.domain.providers.DownloadSettingsListProvider
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import org.koin.core.scope.Scope
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

// Shared two-argument function: Koin definitions, state savers and selectors, chosen by [type].
class ModuleDispatchFunction(
    val type: Int
): Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments to the types it expects, so passing the wrong type for a
     * code throws ClassCastException.
     */
    override fun invoke(pram1: Any?, pram2: Any?): Any? {
        return when (type) {
            // Returns compareTo's Int, which is negative, zero or positive when the first Ms is
            // below, equal to or above the second.
            0 -> (pram1 as Ms).compareTo(pram2 as Ms)
            1 -> {
                val scope = pram1 as Scope
                // Asks the scope's AuthNetworkFeature for a ContinueWatchingApi of the UMA_BLITZ
                // API type. Koin's get throws if no AuthNetworkFeature can be resolved.
                scope.get<AuthNetworkFeature>().createAuthApi(
                    ApiType.UMA_BLITZ,
                    ContinueWatchingApi::class
                )
            }
            2 -> {
                val state = pram2 as CustomToolbarScrollState
                // The three offsets go in a fixed order (limit, height offset, content offset),
                // and any reader of this list depends on that order.
                listOf(state.heightOffsetLimit, state.heightOffset, state.contentOffset)
            }
            3 -> {
                val state = pram2 as DatePickerStateHolder
                // yearRange is split into its first and last years and displayMode is stored by
                // its value, which gives five plain entries in this order.
                listOf(state.selectedDateMillis, state.displayedMonthMillis, state.yearRange.first, state.yearRange.last, state.displayMode.value)
            }
            4 -> {
                val state = pram2 as DateRangePickerStateHolder
                // Same layout as code 3, but with the start and end selections first, which gives
                // six entries.
                listOf(state.selectedStartDateMillis, state.selectedEndDateMillis, state.displayedMonthMillis, state.yearRange.first, state.yearRange.last, state.displayMode.value)
            }
            5 -> {
                val state = pram2 as PagerStateHolder
                // The offset fraction is clamped to -0.5..0.5, so 0.8 is stored as 0.5 and -0.7 as
                // -0.5. Current page and page count are kept unchanged.
                listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCount)
            }
            // Codes 6 to 12 build interactors from repositories or other interactors resolved from
            // the scope, so those definitions must be resolvable there.
            6 -> {
                val scope = pram1 as Scope
                DeviceIdInteractor(scope.get<DeviceIdRepository>())
            }
            7 -> {
                val scope = pram1 as Scope
                DeviceTypeInteractor(scope.get<DeviceTypeRepository>())
            }
            8 -> {
                val scope = pram1 as Scope
                DeviceOtherInfoInteractor(scope.get<DeviceOtherInfoRepository>())
            }
            9 -> {
                val scope = pram1 as Scope
                DeviceRootInteractor(scope.get<DeviceRootRepository>())
            }
            10 -> {
                val scope = pram1 as Scope
                // Needs three repositories, among them DeviceOtherInfoRepository, which code 8
                // also resolves for its own interactor.
                DevicePerformanceClassInteractor(
                    scope.get<DevicePerformanceClassRepository>(),
                    scope.get<DevicePerformanceParamsRepository>(),
                    scope.get<DeviceOtherInfoRepository>()
                )
            }
            11 -> {
                val scope = pram1 as Scope
                // Depends on the DeviceTypeInteractor type built by code 7 rather than on a
                // repository, together with ConfigFeature.
                UserAgentInteractor(
                    scope.get<DeviceTypeInteractor>(),
                    scope.get<ConfigFeature>()
                )
            }
            12 -> {
                val scope = pram1 as Scope
                RuntimeFormFactorInteractor(scope.get<RuntimeFormFactorRepository>())
            }
            13 -> {
                val scope = pram1 as Scope
                // Codes 13, 15, 16, 17, 18 and 20 each resolve Context from the scope for their
                // repository.
                DeviceIdRepositoryImpl(scope.get<Context>())
            }
            14 -> {
                val scope = pram1 as Scope
                // Combines eight interactors, the same types built by codes 22 and 6 to 12.
                // Creation fails if any one of them cannot be resolved.
                DeviceInfoFeatureImpl(
                    scope.get<GetCidInteractor>(),
                    scope.get<DeviceIdInteractor>(),
                    scope.get<DeviceTypeInteractor>(),
                    scope.get<DeviceOtherInfoInteractor>(),
                    scope.get<DeviceRootInteractor>(),
                    scope.get<DevicePerformanceClassInteractor>(),
                    scope.get<UserAgentInteractor>(),
                    scope.get<RuntimeFormFactorInteractor>()
                )
            }
            15 -> {
                val scope = pram1 as Scope
                DeviceTypeRepositoryImpl(scope.get<Context>())
            }
            16 -> {
                val scope = pram1 as Scope
                RuntimeFormFactorRepositoryImpl(scope.get<Context>())
            }
            17 -> {
                val scope = pram1 as Scope
                DeviceOtherInfoRepositoryImpl(scope.get<Context>())
            }
            18 -> {
                val scope = pram1 as Scope
                DeviceRootRepositoryImpl(scope.get<Context>())
            }
            // Codes 19, 21 and 27 take no dependencies and ignore both arguments.
            19 -> DevicePerformanceClassRepositoryImpl()
            20 -> {
                val scope = pram1 as Scope
                DevicePerformanceParamsRepositoryImpl(scope.get<Context>())
            }
            21 -> CidRepositoryImpl()
            22 -> {
                val scope = pram1 as Scope
                // Resolves the CidRepository interface, and code 21 is where a CidRepositoryImpl
                // is built.
                GetCidInteractor(scope.get<CidRepository>())
            }
            // Ignores the first argument and returns the DismissState's currentValue.
            23 -> (pram2 as DismissState).currentValue
            24 -> {
                val scope = pram1 as Scope
                // Codes 24 and 25 build their routers from the same two dependencies,
                // CustomScreenRouter and ScreenResultDispatcher.
                DownloadableDevicesScreenRouterImpl(
                    scope.get<CustomScreenRouter>(),
                    scope.get<ScreenResultDispatcher>()
                )
            }
            25 -> {
                val scope = pram1 as Scope
                SelectDownloadVideoQualityDialogRouterImpl(
                    scope.get<CustomScreenRouter>(),
                    scope.get<ScreenResultDispatcher>()
                )
            }
            26 -> {
                val scope = pram1 as Scope
                // This router needs only the SnackbarManager.
                DownloadServiceScreenRouterImpl(scope.get<SnackbarManager>())
            }
            27 -> DownloadSettingsListProvider()
            28 -> {
                val scope = pram1 as Scope
                // Wraps a DownloadButtonUiStateBuilder resolved from the scope.
                ContentCardDownloadButtonUiStateBuilder(scope.get<DownloadButtonUiStateBuilder>())
            }
            else -> {
                // Any unlisted code, such as 29 or -1, lands here. The first argument must be an
                // Int or the cast throws, but its value is unused, and the result is the item's
                // videoId.
                pram1 as Int
                (pram2 as DownloadItemUiState).videoId
            }
        }
    }
}
