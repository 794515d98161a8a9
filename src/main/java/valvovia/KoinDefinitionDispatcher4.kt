/*
 * Implements one two-argument function whose integer kind picks a behaviour. Kinds 0–13, 19–20,
 * 25–28 and every unmatched kind are Koin definitions that take a Scope and a ParametersHolder and
 * build download, error-handling or feed objects, resolving each dependency through scope.get.
 * Kinds 14, 15 and 18 are Compose Saver save functions that turn a state into a value that can be
 * saved. Kinds 16, 17, 21 and 22 cast their two arguments and return Unit, and kinds 23 and 24
 * extend a Modifier. No state is held besides kind, so each call depends only on kind and the two
 * arguments, which must have the types that branch casts to.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.impl.DownloadFeatureFactory
import gpm.tnt_premier.features.downloads.impl.analytics.DownloadAnalyticsTracker
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.network.DownloadsApiRepository
import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import gpm.tnt_premier.features.downloads.impl.di.dataSourcesModule
import gpm.tnt_premier.features.downloads.impl.domain.DownloadEventsListener
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadNetworkInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadRequirementsInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadSettingsInteractorImpl
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadStorageInteractorImpl
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadVideoQualityInteractorImpl
import gpm.tnt_premier.features.downloads.impl.domain.providers.PremierDownloadsFlowProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadManagerProvider
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AttachProfileToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AuthorizeUserIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAgeAndPinRestrictionsUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.PurchaseSubscriptionIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.impl.domain.utils.PremierDownloadContentMetadataBuilder
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenRouter
import kotlinx.coroutines.CoroutineScope
import one.premier.base.errors.mapper.BaseErrorMessageMapper
import one.premier.base.errors.mapper.ErrorHandlerImpl
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.vpn.VpnStateFeature
import one.premier.features.downloads.ui_handheld.shared.di.downloadsSharedModule
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import one.premier.features.feed.feedModule
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * Shared two-argument lambda body: Koin definitions, Compose saver functions
 * and modifier helpers, selected by [kind].
 */
class KoinDefinitionDispatcher4(
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns the result of the single branch matching kind. Each branch casts p1 and p2 before
     * doing anything else, so arguments of the wrong type throw ClassCastException. Kinds outside
     * 0–28, negatives included, reach the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 0 wraps the SettingsInteractor resolved from the scope.
                            DownloadSettingsInteractorImpl(
                                scope.get(SettingsInteractor::class, null, null)
                            )
            }
            1 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 1 asks for the DownloadSettingsInteractor type, not a concrete
                            // class, so Koin must hold a definition bound to that type when this
                            // runs.
                            DownloadVideoQualityInteractorImpl(
                                scope.get(
                                    DownloadSettingsInteractor::class,
                                    null,
                                    null
                                )
                            )
            }
            2 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 2 builds the storage interactor around the
                            // DownloadFolderProvider found in the scope.
                            DownloadStorageInteractorImpl(
                                scope.get(
                                    DownloadFolderProvider::class,
                                    null,
                                    null
                                )
                            )
            }
            3 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 3 takes nine dependencies, passed in constructor order. The
                            // coroutine scope is looked up by the qualifier
                            // DOWNLOADS_BACKGROUND_SCOPE, which must match the name it was
                            // declared under; otherwise Koin fails to find a definition and the
                            // build throws.
                            DownloadContentInteractor(
                                scope.get(
                                    CoroutineScope::class,
                                    named("DOWNLOADS_BACKGROUND_SCOPE"),
                                    null
                                ),
                                scope.get(
                                    PremierDownloadManager::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    PremierDownloadsFlowProvider::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    DownloadMetadataInteractor::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    DownloadNetworkInteractor::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    DownloadRequirementsInteractor::class,
                                    null,
                                    null
                                ),
                                scope.get(DownloadErrorHandler::class, null, null),
                                scope.get(DownloadAnalyticsTracker::class, null, null),
                                scope.get(CredentialHolder::class, null, null)
                            )
            }
            4 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 4 combines the metadata repository with the metadata builder
                            // from kind 11's class, which itself needs a CredentialHolder.
                            DownloadMetadataInteractor(
                                scope.get(
                                    DownloadMetadataRepository::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    PremierDownloadContentMetadataBuilder::class,
                                    null,
                                    null
                                )
                            )
            }
            5 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 5 depends only on the downloads API repository.
                            DownloadNetworkInteractor(
                                scope.get(DownloadsApiRepository::class, null, null)
                            )
            }
            6 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 6 gathers five requirement use cases, two screen routers and
                            // the VPN and connectivity features. Several share nullable-free
                            // positional slots, so the order of these gets must follow the
                            // constructor's parameter order.
                            DownloadRequirementsInteractor(
                                scope.get(
                                    CheckAllowDownloadOnMobileDataUseCase::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    PurchaseSubscriptionIfNeededUseCase::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    CheckAgeAndPinRestrictionsUseCase::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    AttachProfileToAlreadyDownloadedContentUseCase::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    AuthorizeUserIfNeededUseCase::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    DownloadServiceScreenRouter::class,
                                    null,
                                    null
                                ),
                                scope.get(
                                    DownloadableDevicesScreenRouter::class,
                                    null,
                                    null
                                ),
                                scope.get(VpnStateFeature::class, null, null),
                                scope.get(
                                    ConnectivityStateFeature::class,
                                    null,
                                    null
                                )
                            )
            }
            7 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                // Kind 7 constructs the factory directly and needs nothing from the scope.
                DownloadFeatureFactory()
            }
            8 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                // Kind 8 resolves a DownloadFeatureFactory from the scope and returns what its
                // createInstance gives, so a factory definition such as kind 7's has to be
                // registered too.
                scope.get<DownloadFeatureFactory>(DownloadFeatureFactory::class, null, null).createInstance()
            }
            9 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                // Dependencies are resolved in this order, the tracker before the flow provider
                val mainScope: CoroutineScope = scope.get(
                    CoroutineScope::class,
                    named("DOWNLOADS_MAIN_SCOPE"),
                    null
                )
                // Each get runs in statement order, so a resolution failure here stops the
                // tracker, flow provider and error handler from ever being requested.
                val downloadsService: PremierDownloadService =
                    scope.get(PremierDownloadService::class, null, null)
                val renritecDownloadManagerProvider: RenritecDownloadManagerProvider = scope.get(
                    RenritecDownloadManagerProvider::class,
                    null,
                    null
                )
                val downloadSettingsInteractor: DownloadSettingsInteractor = scope.get(
                    DownloadSettingsInteractor::class,
                    null,
                    null
                )
                val downloadAnalyticsTracker: DownloadAnalyticsTracker = scope.get(
                    DownloadAnalyticsTracker::class,
                    null,
                    null
                )
                val flowProvider: PremierDownloadsFlowProvider =
                    scope.get(PremierDownloadsFlowProvider::class, null, null)
                val errorHandler: DownloadErrorHandler =
                    scope.get(DownloadErrorHandler::class, null, null)
                // The constructor takes the flow provider before the analytics tracker, the
                // reverse of the order they were resolved in. Only the argument list decides which
                // value fills which parameter.
                DownloadEventsListener(
                    mainScope,
                    downloadsService,
                    renritecDownloadManagerProvider,
                    downloadSettingsInteractor,
                    flowProvider,
                    downloadAnalyticsTracker,
                    errorHandler
                )
            }
            10 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 10 builds the error handler that kinds 3 and 9 also request,
                            // giving it the analytics tracker.
                            DownloadErrorHandler(
                                scope.get(DownloadAnalyticsTracker::class, null, null)
                            )
            }
            11 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 11 needs the CredentialHolder, the same type kind 3 asks for.
                            PremierDownloadContentMetadataBuilder(
                                scope.get(CredentialHolder::class, null, null)
                            )
            }
            12 -> dataSourcesModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                            // Kind 12 has no dependencies.
                            ApplicationForegroundAwaiter()
            }
            13 -> downloadsSharedModule.let { module ->
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                    // Kind 13 belongs to the shared downloads module rather than the data sources
                    // module and takes no dependencies.
                    DownloadButtonUiStateBuilder()
            }
            // Saver save: stores the current drawer value
            14 -> {
                // The SaverScope is cast only to check the argument type. The saved value is the
                // material3 drawer's currentValue alone, so any other drawer state is not kept.
                val saverScope = p1 as SaverScope
                (p2 as DrawerState).currentValue
            }
            15 -> {
                // Kind 15 does the same for the non-material3 DrawerState. That class differs from
                // the material3 one, so each needs its own kind and a state of one type passed to
                // the other kind throws on the cast.
                val saverScope = p1 as SaverScope
                (p2 as androidx.compose.material.DrawerState).currentValue
            }
            16 -> {
                // Kinds 16, 17 and 21 only check that both arguments are IntRect and produce Unit,
                // so they serve where a two-rectangle callback is required but nothing needs to
                // happen.
                p1 as IntRect
                p2 as IntRect
                Unit
            }
            17 -> {
                p1 as IntRect
                p2 as IntRect
                Unit
            }
            // Saver save: both float values and the third field as a list
            18 -> {
                // The SaverScope is only type-checked and is not read.
                val saverScope = p1 as SaverScope
                val state = p2 as DualFloatState
                // The list has a fixed order of first float, second float, then tag. With floats
                // 0.25f and 0.75f it is [0.25f, 0.75f, tag], and a restore has to read the items
                // back by these same indices.
                listOf(state.firstState.floatValue, state.secondState.floatValue, state.tag)
            }
            19 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                // Kind 19 builds the error message mapper with no dependencies.
                BaseErrorMessageMapper()
            }
            20 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val parameterHolder = p2 as ParametersHolder
                // Kind 20 always passes false to the error handler, whatever the scope holds.
                ErrorHandlerImpl(false)
            }
            21 -> {
                p1 as IntRect
                p2 as IntRect
                Unit
            }
            22 -> {
                // Kind 22 checks for a Boolean and an Int and returns Unit.
                p1 as Boolean
                p2 as Int
                Unit
            }
            // Returns a new Modifier with a brush background appended after everything already in
            // p1. The one-argument background overload uses its default rectangle shape and full
            // alpha.
            23 -> (p1 as Modifier).background(p2 as Brush)
            // The measuring logic is another dispatcher, built with the Dp from p2 and the fixed
            // kind 14. The result is p1 with that layout step appended.
            24 -> (p1 as Modifier).layout(LayoutMeasureDispatcher(p2 as Dp, 14))
            25 -> feedModule.let { module ->
                val scope1 = p1 as org.koin.core.scope.Scope
                val parameterHolder1 = p2 as org.koin.core.parameter.ParametersHolder
                            // Kinds 25–28 and the else branch come from the feed module. Kind 25
                            // needs no dependencies.
                            gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider()
            }
            26 -> feedModule.let { module ->
                val scope1 = p1 as org.koin.core.scope.Scope
                val parameterHolder1 = p2 as org.koin.core.parameter.ParametersHolder
                            // Kind 26 builds the card face mapper with no dependencies.
                            gpm.tnt_premier.features.feed.businesslayer.mapper.CardfaceMapper()
            }
            27 -> feedModule.let { module ->
                val scope1 = p1 as org.koin.core.scope.Scope
                val parameterHolder1 = p2 as org.koin.core.parameter.ParametersHolder
                                    // The flag comes from the Koin property android_test_running
                                    // and not from a bean. getProperty without a default throws
                                    // when that property was never set, so this definition needs
                                    // it loaded into Koin first.
                                    gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider(
                                        scope1.getProperty<Boolean>("android_test_running")
                                    )
            }
            28 -> feedModule.let { module ->
                val scope1 = p1 as org.koin.core.scope.Scope
                val parameterHolder1 = p2 as org.koin.core.parameter.ParametersHolder
                            // Kind 28 needs no dependencies.
                            gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager()
            }
            else -> feedModule.let { module ->
                val scope1 = p1 as org.koin.core.scope.Scope
                val parameterHolder1 = p2 as org.koin.core.parameter.ParametersHolder
                                    // Reached by kind 29 and by any value the earlier branches do
                                    // not match. It resolves the account manager and the online
                                    // accessor, both without qualifiers.
                                    gpm.tnt_premier.features.feed.businesslayer.providers.UmaFeedProvider(
                                        scope1.get(
                                            gpm.tnt_premier.features.account.businesslayer.managers.AccountManager::class,
                                            null,
                                            null
                                        ),
                                        scope1.get(
                                            gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor::class,
                                            null,
                                            null
                                        )
                                    )
            }
        }
    }
}
