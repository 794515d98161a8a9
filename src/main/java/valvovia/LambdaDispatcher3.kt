/*
 * Turns one function object into many small behaviours, chosen by the caseId given at
 * construction. The behaviours cover Compose focus and animation callbacks, regex match mappers,
 * key selectors for view history, a Koin module that registers the help screen with its scopes,
 * and the install code for several Ktor client plugins. Every case casts p1 to the type it
 * expects, so pairing a caseId with the wrong argument throws at the cast. Case 10 creates a
 * second instance with case 11 and passes it to viewModelScope, so case 11 runs only through case
 * 10. The suppressions let the code reach library members that are otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.text.TextLayoutResult
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.history.VideoViewHistory
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.SetupRequestContext
import io.ktor.client.plugins.defaultTransformers
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.utils.io.charsets.name
import java.util.Locale
import kotlin.math.roundToInt
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import one.premier.handheld.presentationlayer.handlers.HeaderImageHandler
import one.premier.ui.profile.help.handheld.HelpScreenHandheldUiFeature
import one.premier.ui.profile.help.handheld.impl.domain.HelpAnalyticsInteractor
import one.premier.ui.profile.help.handheld.impl.domain.HelpUrlsInteractor
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewStateConverter
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavGraphId
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpRouter
import one.premier.shared.nav3router.Router
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.viewmodel.scope.viewModelScope

/**
 * The direct BeanDefinition, factory and ScopeDSL construction in cases 10 and 11 uses Koin API
 * marked internal, which needs this opt-in.
 */
@OptIn(KoinInternalApi::class)
class LambdaDispatcher3(
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * Each caseId from 0 through 28 has its own branch, and any other value falls to the else
     * branch. A null p1 fails the non-null cast in every case except 19 and 24, which never read
     * it.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 only checks the argument type and refers to the handler's companion, then
                // returns Unit.
                val params = p1 as DeepLinkParams
                HeaderImageHandler.Companion
                return Unit
            }
            1 -> {
                // Upper-cases the last character of the whole match, using Locale.ROOT so the
                // result is the same on every device locale. For example, the match "_a" gives
                // "A". An empty match makes last() throw.
                return (p1 as MatchResult).value.last().toString()
                    .uppercase(Locale.ROOT)
            }
            2 -> {
                val focusProperties = p1 as FocusProperties
                // Cases 2 to 5 make the element unfocusable, so focus traversal skips it.
                focusProperties.canFocus = false
                return Unit
            }
            3 -> {
                (p1 as FocusProperties).canFocus = false
                return Unit
            }
            4 -> {
                (p1 as FocusProperties).canFocus = false
                return Unit
            }
            5 -> {
                (p1 as FocusProperties).canFocus = false
                return Unit
            }
            6 -> {
                // Case 6 accepts the header builder but adds no headers.
                p1 as HeadersBuilder
                return Unit
            }
            7 -> {
                val stat = p1 as Stat
                // Returns true only for stats named like the OldHeartBeat event, so it works as a
                // filter predicate.
                return stat.name == StatEvents.OldHeartBeat.eventName
            }
            8 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Cases 8 and 9 pair no enter animation with no exit animation, so the content
                // swaps without a transition.
                return EnterTransition.None togetherWith ExitTransition.None
            }
            9 -> {
                p1 as AnimatedContentTransitionScope<*>
                return EnterTransition.None togetherWith ExitTransition.None
            }
            10 -> {
                // Registers the help screen feature, its scoped dependencies and the view model scope
                val module = p1 as Module
                // The feature goes into the root scope as a Factory, so each resolution builds a
                // new instance through DefinitionLambdas case 4.
                val featureDefinition = DefinitionLambdas(4)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val featureFactory = KoinHelpers.createIndexedFactory(
                    BeanDefinition<HelpScreenHandheldUiFeature>(
                        rootScopeQualifier, HelpScreenHandheldUiFeature::class, null,
                        featureDefinition, factoryKind, emptyList()
                    ),
                    module
                )
                KoinDefinition(module, featureFactory)
                // The feature's type qualifier names a scope, and every entry below is declared
                // under it through dsl.scopeQualifier. These entries resolve only from a scope
                // opened for that qualifier.
                val qualifier = TypeQualifier(HelpScreenHandheldUiFeature::class)
                val dsl = ScopeDSL(qualifier, module)
                val scopedKind = Kind.Scoped

                // Scoped kind keeps one instance per scope instance, shared by all lookups inside
                // it, unlike the Factory entries.
                val navGraphIdFactory = ScopedInstanceFactory(
                    BeanDefinition<HelpNavGraphId>(
                        dsl.scopeQualifier, HelpNavGraphId::class, null,
                        SingletonDefinitions.helpNavGraphId, scopedKind, emptyList()
                    )
                )
                // indexPrimaryType records the factory under its primary class in the module,
                // which is what makes a lookup by type find it. The KoinDefinition result is
                // discarded.
                dsl.module.indexPrimaryType(navGraphIdFactory)
                KoinDefinition(dsl.module, navGraphIdFactory)

                // Router, HelpRouter and the two interactors below follow the same three steps,
                // using DefinitionLambdas cases 5 to 8.
                val routerFactory = ScopedInstanceFactory(
                    BeanDefinition<Router>(
                        dsl.scopeQualifier, Router::class, null,
                        DefinitionLambdas(5), scopedKind, emptyList()
                    )
                )
                dsl.module.indexPrimaryType(routerFactory)
                KoinDefinition(dsl.module, routerFactory)

                val helpRouterFactory = ScopedInstanceFactory(
                    BeanDefinition<HelpRouter>(
                        dsl.scopeQualifier, HelpRouter::class, null,
                        DefinitionLambdas(6), scopedKind, emptyList()
                    )
                )
                dsl.module.indexPrimaryType(helpRouterFactory)
                KoinDefinition(dsl.module, helpRouterFactory)

                val analyticsFactory = ScopedInstanceFactory(
                    BeanDefinition<HelpAnalyticsInteractor>(
                        dsl.scopeQualifier, HelpAnalyticsInteractor::class, null,
                        DefinitionLambdas(7), scopedKind, emptyList()
                    )
                )
                dsl.module.indexPrimaryType(analyticsFactory)
                KoinDefinition(dsl.module, analyticsFactory)

                val urlsFactory = ScopedInstanceFactory(
                    BeanDefinition<HelpUrlsInteractor>(
                        dsl.scopeQualifier, HelpUrlsInteractor::class, null,
                        DefinitionLambdas(8), scopedKind, emptyList()
                    )
                )
                dsl.module.indexPrimaryType(urlsFactory)
                KoinDefinition(dsl.module, urlsFactory)

                // new(::HelpMenuViewStateConverter) resolves each constructor parameter from the
                // scope. As a Factory inside the scope, it yields a fresh converter per lookup.
                val converterDefinition: Definition<HelpMenuViewStateConverter> =
                    { new(::HelpMenuViewStateConverter) }
                val scopeModule = dsl.module
                val converterFactory = KoinHelpers.createIndexedFactory(
                    BeanDefinition<HelpMenuViewStateConverter>(
                        dsl.scopeQualifier, HelpMenuViewStateConverter::class, null,
                        converterDefinition, factoryKind, emptyList()
                    ),
                    scopeModule
                )
                KoinDefinition(scopeModule, converterFactory).onOptions(null)
                // Adds the feature qualifier to the module's declared scopes, after all of its
                // definitions are built.
                module.scopes.add(qualifier)
                // The cast lets this class stand in as the receiver lambda that viewModelScope
                // runs. That lambda is case 11.
                module.viewModelScope(LambdaDispatcher3(11) as ScopeDSL.() -> Unit)
                return Unit
            }
            11 -> {
                val dsl = p1 as ScopeDSL
                // The view model is a Factory in the view-model scope, and its constructor
                // arguments come from that scope.
                val viewModelDefinition: Definition<HelpMenuViewModel> = { new(::HelpMenuViewModel) }
                val module = dsl.module
                val kind = Kind.Factory
                val viewModelFactory = KoinHelpers.createIndexedFactory(
                    BeanDefinition<HelpMenuViewModel>(
                        dsl.scopeQualifier, HelpMenuViewModel::class, null,
                        viewModelDefinition, kind, emptyList()
                    ),
                    module
                )
                KoinDefinition(module, viewModelFactory).onOptions(null)
                return Unit
            }
            12 -> {
                val history = p1 as VideoViewHistory
                HistoryPage.Companion
                // When the video or its id is null, toString() yields "null", so every such entry
                // maps to the same string key.
                return history.video?.id.toString()
            }
            13 -> {
                val history = p1 as VideoViewHistory
                HistoryViewModel.Companion
                // Unlike case 12, this returns the id unchanged, so it can be null.
                return history.video?.id
            }
            14 -> {
                p1 as TextLayoutResult
                // Cases 14 and 15 take a layout result and ignore it.
                return Unit
            }
            15 -> {
                p1 as TextLayoutResult
                return Unit
            }
            16 -> {
                // Returns the last character without changing its case. An empty match gives ""
                // rather than throwing as case 1 does.
                return (p1 as MatchResult).value.takeLast(1)
            }
            17 -> {
                val builder = p1 as ClientPluginBuilder<HttpCallValidatorConfig>
                // reversed() copies the configured lists at install time, in reverse order. Later
                // changes to the config do not reach these handlers.
                val responseValidators = builder.pluginConfig.responseValidators.reversed()
                val exceptionHandlers = builder.pluginConfig.responseExceptionHandlers.reversed()
                val expectSuccess = builder.pluginConfig.expectSuccess
                // Send runs the validators. The request-error and receive-error hooks share the
                // same exception handlers and differ only in the final argument, 0 or 1.
                builder.on(SetupRequest, ExpectSuccessSetupHandler(expectSuccess, null))
                builder.on(Send, ResponseValidationHandler(responseValidators, null))
                builder.on(RequestError, ExceptionHandlingHandler(exceptionHandlers, null, 0))
                builder.on(ReceiveError, ExceptionHandlingHandler(exceptionHandlers, null, 1))
                return Unit
            }
            18 -> {
                val client = p1 as HttpClient
                // Installs Ktor's default body transformers on this client.
                client.defaultTransformers()
                return Unit
            }
            19 -> {
                // Cases 19 and 24 never read p1, so they return Unit for any value, including
                // null.
                return Unit
            }
            20 -> {
                // Cases 20 to 23 take a configuration and change nothing in it.
                p1 as HttpClientEngineConfig
                return Unit
            }
            21 -> {
                p1 as HttpClientEngineConfig
                return Unit
            }
            22 -> {
                p1 as HttpClientConfig<*>
                return Unit
            }
            23 -> {
                p1 as HttpClientConfig<*>
                return Unit
            }
            24 -> {
                return Unit
            }
            25 -> {
                val plugin = p1 as ClientPluginBuilder<HttpPlainTextConfig>
                // Charsets that have an explicit quality, ordered from the highest quality down.
                val quality = plugin.pluginConfig.charsetQuality.toList()
                    .sortedByDescending { it.second }
                val responseCharsetFallback = plugin.pluginConfig.responseCharsetFallback
                // Charsets without a quality entry, sorted by name so the header order is stable.
                val sortedWith = plugin.pluginConfig.charsets.filterNot {
                    plugin.pluginConfig.charsetQuality.contains(it)
                }.sortedBy { it.name }
                val acceptCharsets = StringBuilder()
                // Example: charsets {UTF-8, ISO-8859-1} and quality {UTF-16 to 0.5} give
                // "ISO-8859-1,UTF-8,UTF-16;q=0.5". A comma goes in only once something has already
                // been written.
                for (charset in sortedWith) {
                    if (acceptCharsets.length > 0) acceptCharsets.append(",")
                    acceptCharsets.append(charset.name)
                }
                for ((charset, qualityValue) in quality) {
                    if (acceptCharsets.length > 0) acceptCharsets.append(",")
                    // A quality outside 0..1 makes check throw IllegalStateException while the
                    // plugin installs.
                    check(qualityValue.toDouble() in 0.0..1.0)
                    // Rounds to two decimals, for example 0.333 becomes 33 and then 0.33.
                    val round = (100 * qualityValue).roundToInt() / 100.0
                    acceptCharsets.append("${charset.name};q=$round")
                }
                if (acceptCharsets.length == 0) {
                    // With no charsets and no qualities, the header carries only the fallback
                    // charset.
                    acceptCharsets.append(responseCharsetFallback.name)
                }
                val acceptCharsetHeader = acceptCharsets.toString()
                // An explicit send charset comes first. After it comes the first unweighted
                // charset, then the highest-weighted one, and UTF-8 if all are absent.
                val sendCharset = plugin.pluginConfig.sendCharset
                    ?: sortedWith.firstOrNull()
                    ?: quality.firstOrNull()?.first
                    ?: Charsets.UTF_8
                // The header text and the send charset are computed once, when the plugin
                // installs.
                plugin.on(RenderRequestHook, AcceptCharsetRenderHandler(acceptCharsetHeader, sendCharset, null))
                // Responses are decoded with the fallback charset when they declare none.
                plugin.transformResponseBody(CharsetResponseTransformer(responseCharsetFallback, null))
                return Unit
            }
            26 -> {
                val builder = p1 as ClientPluginBuilder<HttpRedirectConfig>
                // Both redirect flags are read once at install and captured by the Send handler
                // along with the builder.
                val checkHttpMethod = builder.pluginConfig.checkHttpMethod
                val allowHttpsDowngrade = builder.pluginConfig.allowHttpsDowngrade
                builder.on(Send, RedirectSendHandler(checkHttpMethod, allowHttpsDowngrade, builder, null))
                return Unit
            }
            27 -> {
                // Cases 27 and 28 take a URL builder and leave it unchanged.
                p1 as URLBuilder
                return Unit
            }
            28 -> {
                p1 as URLBuilder
                return Unit
            }
            else -> {
                // Any caseId not listed, including negative values and values above 28, installs
                // the request-context handler here.
                val builder = p1 as ClientPluginBuilder<*>
                builder.on(SetupRequestContext, RequestContextSetupHandler(builder, null))
                return Unit
            }
        }
    }
}
