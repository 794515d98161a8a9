/*
 * Packs many small lambdas into one Function2 whose branch is picked by a numeric id fixed at
 * construction. Most ids act as Koin definitions: p1 is the resolving Scope, p2 the
 * ParametersHolder, and dependencies come from unqualified scope.get calls by type. The other ids
 * serve as Compose saver functions, a lazy-grid span callback, a pair builder or
 * kotlinx.serialization lookups for parameterized classes, each with its own argument types. The
 * instance holds only the id, so it can be invoked any number of times, and most branches build a
 * new object on every call.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.saveable.SaverScope

import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.service.products.impl.data.ServiceProductsResponseDtoToServiceProductsConverter
import one.premier.feature.service.products.impl.data.network.ServiceProductsApi
import one.premier.feature.sport.impl.SportFeatureImpl
import one.premier.feature.sport.impl.data.SportRepositoryImpl
import one.premier.feature.sport.impl.data.network.SportApi
import one.premier.feature.sport.impl.data.network.converter.ChampionshipDtoToSportHeaderConverter
import one.premier.feature.sport.impl.data.network.converter.SportEventGameDtoToSportEventConverter
import one.premier.feature.sport.impl.data.network.converter.SportGroupDtoToSportHeaderConverter
import one.premier.feature.sport.impl.di.sportModule
import one.premier.feature.sport.impl.domain.repository.SportRepository
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.STAT_ANALYTICS_SCOPE
import one.premier.features.player.statanalytics.handheld.handlers.BufferStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.ChromecastHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.EpisodesStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlayerStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SeasonsStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.StatStopHandlerFactory
import one.premier.features.showcases.core.showcasesModule
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.specialoffer.analytics.SpecialOfferEventImpl
import one.premier.features.specialoffer.businesslayer.usecases.AcceptSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.DeclineSpecialOfferUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetNewItemsUseCase
import one.premier.features.specialoffer.businesslayer.usecases.GetSpecialOfferUseCase
import one.premier.ui.sport.group.handheld.impl.SportGroupScreenHandheldUiFeatureImpl
import one.premier.ui.sport.group.handheld.impl.di.featureModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument function whose behaviour (Koin definitions, savers, serializer lookups and
 * other small lambdas) is selected by [_dispatcherId].
 */
class FactoryDispatcher(@JvmField val _dispatcherId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The types of p1, p2 and the result all depend on the id. A mismatched argument throws
     * ClassCastException at the first cast, before anything is built. Callers must cast the result
     * back themselves.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 through 28 each have their own branch, and branch order carries no meaning. Every
        // other value, such as 29 or -1, falls to else.
        return when (_dispatcherId) {
            // Five dependencies are resolved in constructor order, with no qualifier and no
            // parameters. If any of them is not declared for this scope, resolution fails and no
            // repository is built.
            21 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = sportModule
                SportRepositoryImpl(
                    scope.get<SportApi>(SportApi::class, null, null),
                    scope.get<ApiCallHandler>(ApiCallHandler::class, null, null),
                    scope.get<SportEventGameDtoToSportEventConverter>(SportEventGameDtoToSportEventConverter::class, null, null),
                    scope.get<SportGroupDtoToSportHeaderConverter>(SportGroupDtoToSportHeaderConverter::class, null, null),
                    scope.get<ChampionshipDtoToSportHeaderConverter>(ChampionshipDtoToSportHeaderConverter::class, null, null)
                )
            }
            // The SupervisorJob lets one child fail without cancelling its siblings or the scope.
            // No dispatcher is set, so coroutine builders fall back to Dispatchers.Default. Each
            // call yields an independent scope.
            7 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; CoroutineScope(context = SupervisorJob()) }
            // Requires an IOnboardingsObserver to be resolvable from the scope.
            18 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = featureModule; SportGroupScreenHandheldUiFeatureImpl(scope.get<IOnboardingsObserver>(IOnboardingsObserver::class, null, null)) }
            // Ids 12 to 17 take no dependencies. Whether Koin reuses the instance depends on how
            // the definition is registered, not on this code.
            16 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.features.specialoffer.specialOfferModule; GetNewItemsUseCase() }
            22 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = sportModule; SportFeatureImpl(scope.get<SportRepository>(SportRepository::class, null, null)) }
            // There are no casts here, so any values, null included, are accepted and returned
            // unchanged as first and second.
            0 -> Pair(p1, p2)
            // Ids 23, 24, 26, 27, 28 and else share this shape: a stat handler factory given the
            // PlayerStatSender and the ParametersBuilder from the scope, in that argument order.
            23 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                StatStopHandlerFactory(scope.get<PlayerStatSender>(PlayerStatSender::class, null, null),
                scope.get<ParametersBuilder>(ParametersBuilder::class, null, null))
            }
            // Requests a ServiceProductsApi client for ApiType.PREMIER_MAIN from the auth network
            // feature. The cast throws if the returned object does not implement that interface.
            // Id 20 does the same for SportApi.
            4 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.feature.service.products.impl.di.serviceProductsFeatureModule
                scope.get<AuthNetworkFeature>(AuthNetworkFeature::class, null as org.koin.core.qualifier.Qualifier?, null as (() -> org.koin.core.parameter.ParametersHolder)?).createAuthApi(ApiType.PREMIER_MAIN, ServiceProductsApi::class) as ServiceProductsApi
            }
            // Twelve fresh reducers are passed by position, so their order must match the
            // SectionReducers constructor.
            9 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = showcasesModule
                one.premier.features.showcases.core.presentationlayer.reducers.SectionReducers(
                    one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.scrollup.ScrollUpReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsReducer(),
                    one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsReducer()
                )
            }
            24 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                BufferStatHandlerFactory(scope.get<PlayerStatSender>(PlayerStatSender::class, null, null),
                scope.get<ParametersBuilder>(ParametersBuilder::class, null, null))
            }
            17 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.features.specialoffer.specialOfferModule; SpecialOfferEventImpl() }
            // Serializers for the type arguments are looked up against an empty module and
            // returned in the same order, so two type arguments give a list of two. The !! throws
            // NullPointerException if that lookup yields null. The result is the class's
            // parameterized serializer, or null when the class has none. TypeListFunction(args, 6)
            // is passed as the extra function argument.
            1 -> { @Suppress("UNCHECKED_CAST") val kclass = p1 as KClass<Any>; @Suppress("UNCHECKED_CAST") val args = p2 as List<KType>; val serializers = EmptySerializersModule().serializersForParameters(args, true)!!; kclass.parametrizedSerializerOrNull(serializers, TypeListFunction(args, 6)) }
            // This is the same lookup, but with TypeListFunction(args, 7). A found serializer is
            // wrapped with nullable so it also handles null values. When the class has none, null
            // is returned.
            2 -> { @Suppress("UNCHECKED_CAST") val kclass = p1 as KClass<Any>; @Suppress("UNCHECKED_CAST") val args = p2 as List<KType>; val serializers = EmptySerializersModule().serializersForParameters(args, true)!!; val arg0serializer = kclass.parametrizedSerializerOrNull(serializers, TypeListFunction(args, 7)); if (arg0serializer != null) { val arg1serializer = arg0serializer.nullable; @Suppress("UNCHECKED_CAST") (arg1serializer as? KSerializer<Any?>) } else { null } }
            // Unlike ids 7 and 19, this scope comes from createCoroutineScope, which is given
            // Dispatchers.Default and a fixed name.
            25 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                createCoroutineScope(Dispatchers.Default, "STAT_ADVERTISING_SCOPE")
            }
            // Save half of a saver: only the sheet's currentValue is stored, so no other sheet
            // state survives a save and restore.
            6 -> { val scope = p1 as SaverScope; (p2 as SheetState).currentValue }
            // p2 is only type-checked, so every item spans maxLineSpan. For example, in a 3-column
            // grid each item gets span 3 and sits alone on its row.
            10 -> { val scope = p1 as LazyGridItemSpanScope; p2 as Int; GridItemSpan(scope.maxLineSpan) }
            26 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                ChromecastHandlerFactory(scope.get<PlayerStatSender>(PlayerStatSender::class, null, null),
                scope.get<ParametersBuilder>(ParametersBuilder::class, null, null))
            }
            // Only checks that p1 is a VideoEntity and p2 an Int, then returns Unit. A wrong type
            // throws.
            3 -> { val videoEntity = p1 as VideoEntity; val flag = p2 as Int; Unit }
            12 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.features.specialoffer.specialOfferModule; one.premier.features.specialoffer.businesslayer.providers.SpecialOfferProvider() }
            // Saves the slider as the list [value, steps], so the restoring side must read index 0
            // as the Float value and index 1 as the Int steps. For example, value 0.5 with 4 steps
            // saves [0.5, 4].
            11 -> { val scope = p1 as androidx.compose.runtime.saveable.SaverScope; val sliderState = p2 as SliderState; kotlin.collections.listOf(sliderState.value, sliderState.steps) }
            // Dispatchers.Main.immediate runs launched work on the main thread without
            // re-dispatching when the caller is already there. The SupervisorJob keeps one failed
            // child from cancelling the rest.
            19 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.ui.sport.group.shared.impl.di.sportGroupScreenSharedUiFeatureModule; val job = kotlinx.coroutines.SupervisorJob(); CoroutineScope(context = job.plus(kotlinx.coroutines.Dispatchers.Main.immediate)) }
            27 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                PlayerStatHandlerFactory(scope.get<PlayerStatSender>(PlayerStatSender::class, null, null),
                scope.get<ParametersBuilder>(ParametersBuilder::class, null, null))
            }
            20 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.feature.sport.impl.di.sportModule
                scope.get<AuthNetworkFeature>(AuthNetworkFeature::class, null as org.koin.core.qualifier.Qualifier?, null as (() -> org.koin.core.parameter.ParametersHolder)?).createAuthApi(ApiType.PREMIER_MAIN, SportApi::class) as SportApi
            }
            5 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.feature.service.products.impl.di.serviceProductsFeatureModule; ServiceProductsResponseDtoToServiceProductsConverter() }
            28 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                SeasonsStatHandlerFactory(scope.get<PlayerStatSender>(PlayerStatSender::class, null, null),
                scope.get<ParametersBuilder>(ParametersBuilder::class, null, null))
            }
            // Takes whichever CoroutineScope is declared without a qualifier and visible from this
            // scope.
            8 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; ShowcasesController(scope.get<CoroutineScope>(CoroutineScope::class, null, null)) }
            13 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.features.specialoffer.specialOfferModule; GetSpecialOfferUseCase() }
            15 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.features.specialoffer.specialOfferModule; DeclineSpecialOfferUseCase() }
            14 -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = one.premier.features.specialoffer.specialOfferModule; AcceptSpecialOfferUseCase() }
            else -> { val scope = p1 as Scope; val params = p2 as ParametersHolder; val module = STAT_ANALYTICS_SCOPE
                // An unexpected id such as 29 still builds an EpisodesStatHandlerFactory instead
                // of failing, as long as p1 and p2 are a Scope and a ParametersHolder.
                EpisodesStatHandlerFactory(scope.get<PlayerStatSender>(PlayerStatSender::class, null, null),
                scope.get<ParametersBuilder>(ParametersBuilder::class, null, null))
            }
        }
    }
}
