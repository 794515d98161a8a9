/*
 * Builds objects and runs small helper bodies for one two-argument function type, choosing the
 * body by the integer kind fixed at construction. Most kinds act as Koin definitions: they cast
 * the first argument to the Scope, resolve constructor dependencies from it by type and build one
 * service, ignoring the second argument. Several kinds feed each other through the scope; for
 * example, kind 10 asks for the CipherHashInteractor that kind 11 constructs, and kind 20 asks for
 * the ConnectivityInteractor that kind 21 constructs. Kinds 13 to 16 are empty composable bodies,
 * and kinds 23 to 25 are fold steps over coroutine context elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.room.Room
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.deeplinkModule
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManagerImpl
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory
import gpm.tnt_premier.deeplink.presentationlayer.MapScreenParams
import gpm.tnt_premier.feature.analytics.IScreenSource
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import one.premier.core.auth.impl.data.RefreshTokenRepositoryImpl
import one.premier.core.auth.impl.data.network.RefreshTokenApi
import one.premier.core.auth.impl.data.network.converter.AuthResultDtoToAuthResultConverter
import one.premier.core.auth.impl.di.authTokenModule
import one.premier.core.config.ConfigFeature
import one.premier.core.config.impl.BuildConfig
import one.premier.core.config.impl.ConfigFeatureImpl
import one.premier.core.config.impl.data.VersionRepositoryImpl
import one.premier.core.config.impl.di.configModule
import one.premier.core.config.impl.domain.AppConfigInteractor
import one.premier.core.config.impl.domain.VersionRepository
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.impl.ConnectivityStateFeatureImpl
import one.premier.core.connectivity.impl.data.ConnectivityRepositoryImpl
import one.premier.core.connectivity.impl.di.connectivityStateModule
import one.premier.core.connectivity.impl.domain.ConnectivityInteractor
import one.premier.core.connectivity.impl.domain.ConnectivityRepository
import one.premier.core.network.ApiCallHandler
import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.database.AppDataBase
import one.premier.database.dataBaseModule
import one.premier.database.downloads.migration.MigrationVer1ToVer2
import one.premier.feature.business.metrics.impl.BusinessMetricsFeatureImpl
import one.premier.feature.business.metrics.impl.data.BusinessMetricsRepositoryImpl
import one.premier.feature.business.metrics.impl.data.network.BusinessMetricsApi
import one.premier.feature.business.metrics.impl.data.network.converter.BusinessMetricsDtoRequestConverter
import one.premier.feature.business.metrics.impl.di.businessMetricsModule
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsInteractor
import one.premier.feature.cipher.impl.CipherFeatureImpl
import one.premier.feature.cipher.impl.di.cipherFeatureModule
import one.premier.feature.cipher.impl.domain.CipherHashInteractor
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.carwarning.DriveWarningProvider
import one.premier.features.carwarning.carWarningModule
import one.premier.features.catalog.catalogModule
import one.premier.features.catalog.businesslayer.CatalogCountsClickUseCase
import one.premier.features.catalog.businesslayer.CatalogManager
import one.premier.features.catalog.businesslayer.CatalogProvider
import one.premier.features.catalog.businesslayer.GetCatalogCountUseCase
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.cipher.datalayer.Cipher
import one.premier.features.cipher.datalayer.CipherFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Two-argument lambdas (Koin definitions, empty composables and coroutine context folds),
 * selected by [kind].
 */
class DefinitionDispatcher3(@JvmField val kind: Int) : Function2<Any, Any, Any> {
    /**
     * Each branch casts p1 and p2 to the types it expects, so a mismatched argument throws
     * ClassCastException. Every get passes a null qualifier, so Koin looks up the default binding
     * for that type and fails if none is registered. Any kind outside 0 to 28 reaches the else
     * branch.
     */
    @OptIn(ComposeCompilerApi::class)
    override operator fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            val scope = p1 as Scope
            val module = authTokenModule
            // The three dependencies are resolved in constructor-argument order, and the
            // repository is constructed only after all three resolve.
            RefreshTokenRepositoryImpl(
                scope.get<RefreshTokenApi>(qualifier = null, parameters = null),
                scope.get<AuthResultDtoToAuthResultConverter>(qualifier = null, parameters = null),
                scope.get<ApiCallHandler>(qualifier = null, parameters = null),
            )
        }
        1 -> {
            val scope = p1 as Scope
            val module = businessMetricsModule
            // Wraps a BusinessMetricsInteractor resolved from the scope; no kind in this
            // dispatcher constructs one.
            BusinessMetricsFeatureImpl(
                scope.get<BusinessMetricsInteractor>(qualifier = null, parameters = null),
            )
        }
        2 -> {
            val scope = p1 as Scope
            val module = businessMetricsModule
            // Creates the BusinessMetricsApi through NonAuthNetworkFeature for ApiType.PUMA_NG.
            // Kind 3 asks the scope for a BusinessMetricsApi, which this definition can supply.
            scope.get<NonAuthNetworkFeature>(qualifier = null, parameters = null)
                .createNonAuthApi(ApiType.PUMA_NG, BusinessMetricsApi::class)
        }
        3 -> {
            val scope = p1 as Scope
            val module = businessMetricsModule
            // Takes eight dependencies in constructor order: the connectivity feature (kind 20
            // constructs ConnectivityStateFeatureImpl), the config feature (kind 17 constructs
            // ConfigFeatureImpl), device info, the API, the request converter, the call handler,
            // the credential holder and the screen source.
            BusinessMetricsRepositoryImpl(
                scope.get<ConnectivityStateFeature>(qualifier = null, parameters = null),
                scope.get<ConfigFeature>(qualifier = null, parameters = null),
                scope.get<DeviceInfoFeature>(qualifier = null, parameters = null),
                scope.get<BusinessMetricsApi>(qualifier = null, parameters = null),
                scope.get<BusinessMetricsDtoRequestConverter>(qualifier = null, parameters = null),
                scope.get<ApiCallHandler>(qualifier = null, parameters = null),
                scope.get<CredentialHolder>(qualifier = null, parameters = null),
                scope.get<IScreenSource>(qualifier = null, parameters = null),
            )
        }
        // Kinds 4 to 9 never touch the scope. Each constructs its class with no arguments, so p1
        // is not cast in these branches and may be any object.
        4 -> {
            val module = carWarningModule
            DriveWarningProvider(
            )
        }
        5 -> {
            val module = catalogModule
            CatalogProvider(
            )
        }
        6 -> {
            val module = catalogModule
            CatalogManager(
            )
        }
        7 -> {
            val module = catalogModule
            RemoteFilterSource(
            )
        }
        8 -> {
            val module = catalogModule
            GetCatalogCountUseCase(
            )
        }
        9 -> {
            val module = catalogModule
            CatalogCountsClickUseCase(
            )
        }
        10 -> {
            val scope = p1 as Scope
            val module = cipherFeatureModule
            // Needs the CipherHashInteractor that kind 11 constructs.
            CipherFeatureImpl(
                scope.get<CipherHashInteractor>(qualifier = null, parameters = null),
            )
        }
        11 -> {
            val scope = p1 as Scope
            val module = cipherFeatureModule
            // Needs a Cipher and device info; the Cipher comes from whatever definition the scope
            // holds for that type.
            CipherHashInteractor(
                scope.get<Cipher>(qualifier = null, parameters = null),
                scope.get<DeviceInfoFeature>(qualifier = null, parameters = null),
            )
        }
        12 -> {
            val scope = p1 as Scope
            val module = cipherFeatureModule
            // Reads the Koin property api_salt as a String, and the factory builds the cipher from
            // that value.
            val property = scope.getProperty<String>("api_salt")
            CipherFactory().create(property)
        }
        // Empty composable content.
        13 -> {
            // Compose passes its change bitmask as p2. With changed = 6, changed and 3 is 2, so
            // the first flag given to shouldExecute is false, and changed and 1 is 0. When
            // shouldExecute returns false, skipToGroupEnd moves the composer past this group
            // instead of running the body.
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    // The start and end calls are each guarded by isTraceInProgress, so they stay
                    // paired. The numeric key and the label only identify this lambda in a trace,
                    // and nothing is emitted between them.
                    traceEventStart(
                        954879418, changed, -1,
                        "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda\$954879418.<anonymous> (Composition.kt:620)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            // Same shape as kind 13; only the trace key and label differ.
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1918065384, changed, -1,
                        "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda\$1918065384.<anonymous> (Composition.kt:857)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            // Same shape as kind 13; only the trace key and label differ.
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        317746560, changed, -1,
                        "one.premier.composeatomic.atomicdesign.atoms.images.ComposableSingletons\$ImageAtomKt.lambda\$317746560.<anonymous> (ImageAtom.kt:46)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            // Same shape as kind 13; only the trace key and label differ.
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -787810090, changed, -1,
                        "one.premier.composeatomic.atomicdesign.atoms.images.ComposableSingletons\$ImageAtomKt.lambda\$-787810090.<anonymous> (ImageAtom.kt:47)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val scope = p1 as Scope
            val module = configModule
            // Three literal strings, a fixed false and three BuildConfig flags are passed to
            // ConfigFeatureImpl in constructor order. Reordering its parameters would silently
            // change their meaning wherever neighbouring parameters share a type.
            ConfigFeatureImpl(
                scope.get<AppConfigInteractor>(qualifier = null, parameters = null),
                "Android",
                "prodHandheld",
                "release",
                false,
                BuildConfig.IS_DEV_BUILD,
                BuildConfig.IS_LOG_ENABLE,
                BuildConfig.IS_TV_BUILD
            )
        }
        18 -> {
            val scope = p1 as Scope
            val module = configModule
            // Needs a VersionRepository from the scope; kind 19 constructs VersionRepositoryImpl.
            AppConfigInteractor(
                scope.get<VersionRepository>(qualifier = null, parameters = null),
            )
        }
        19 -> {
            val scope = p1 as Scope
            val module = configModule
            // Kinds 19 and 22 both resolve the Android Context from the scope, so Koin must have a
            // Context registered or these definitions fail.
            VersionRepositoryImpl(
                scope.get<Context>(qualifier = null, parameters = null),
            )
        }
        20 -> {
            val scope = p1 as Scope
            val module = connectivityStateModule
            ConnectivityStateFeatureImpl(
                scope.get<ConnectivityInteractor>(qualifier = null, parameters = null),
            )
        }
        21 -> {
            val scope = p1 as Scope
            val module = connectivityStateModule
            // Needs a ConnectivityRepository from the scope; kind 22 constructs
            // ConnectivityRepositoryImpl.
            ConnectivityInteractor(
                scope.get<ConnectivityRepository>(qualifier = null, parameters = null),
            )
        }
        22 -> {
            val scope = p1 as Scope
            val module = connectivityStateModule
            ConnectivityRepositoryImpl(
                scope.get<Context>(qualifier = null, parameters = null),
            )
        }
        // Adds an element to a context, keeping the continuation interceptor last.
        23 -> {
            // Trace with acc = Job + Dispatcher and element = Name. minusKey is still Job +
            // Dispatcher, the interceptor is Dispatcher, and minusInterceptor is Job. The result
            // is CombinedContext(CombinedContext(Job, Name), Dispatcher), so the interceptor stays
            // outermost.
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            var newElement: CoroutineContext = element
            // Removing the element's own key first means an existing element with the same key is
            // replaced, never duplicated.
            val minusKey = acc.minusKey(element.key)
            // If acc held only an element with this key, minusKey is empty and the result is the
            // element alone.
            if (minusKey !== EmptyCoroutineContext) {
                val interceptor = minusKey[ContinuationInterceptor]
                if (interceptor == null) {
                    newElement = CombinedContext(minusKey, element)
                } else {
                    val minusInterceptor = minusKey.minusKey(ContinuationInterceptor)
                    if (minusInterceptor === EmptyCoroutineContext) {
                        // When the interceptor was the only remaining element, the new element
                        // goes to its left.
                        newElement = CombinedContext(newElement, interceptor)
                    } else {
                        val leftOfMinusInterceptor = CombinedContext(minusInterceptor, element)
                        newElement = CombinedContext(leftOfMinusInterceptor, interceptor)
                    }
                }
            }
            newElement
        }
        24 -> {
            // Fold step that becomes true once any element is a CopyableThreadContextElement.
            // After that, the || short-circuits and later elements are not type-checked.
            val acc = p1 as Boolean
            val element = p2 as CoroutineContext.Element
            acc || element is CopyableThreadContextElement<*>
        }
        25 -> {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Copyable elements are replaced by copyForChild, so the child gets its own copy.
            // Other elements are added unchanged, and + applies the same key-replacement rule as
            // kind 23.
            if (element is CopyableThreadContextElement<*>) {
                acc + element.copyForChild()
            } else {
                acc + element
            }
        }
        26 -> {
            val scope = p1 as Scope
            val module = dataBaseModule
            // Opens the Room database file "application-database" with the application context
            // from Koin's androidContext. Registering MigrationVer1ToVer2 lets Room run that
            // migration when it opens a database at the migration's start version.
            Room.databaseBuilder(scope.androidContext(), AppDataBase::class.java, "application-database").addMigrations(
                MigrationVer1ToVer2()
            ).build()
        }
        27 -> {
            // The deep-link classes in kinds 27 and 28 are constructed with no arguments and
            // ignore both parameters.
            val module = deeplinkModule
            DeepLinkParserFactory(
            )
        }
        28 -> {
            val module = deeplinkModule
            DeepLinkManagerImpl(
            )
        }
        else -> {
            // Any kind not matched above, 29 or any other value, builds MapScreenParams, so an
            // unknown kind does not throw here.
            val module = deeplinkModule
            MapScreenParams(
            )
        }
    }
}
