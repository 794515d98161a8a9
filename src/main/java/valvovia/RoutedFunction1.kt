/*
 * Packs many unrelated one-argument lambdas into one Function1, chosen by the caseIndex fixed at
 * construction. They cover Ktor client plugin setup, URL parameter encoding, Compose semantics and
 * drawing, a Koin module, a serial descriptor, character predicates, JSON settings and
 * TextFieldValue handlers. Each case first casts p1 to the type it expects, so a wrong argument
 * throws ClassCastException. The result depends on the case: Unit, Boolean, String or the
 * delegate's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.input.TextFieldValue
import coil3.ImageLoader
import com.misavel.prevention.JsonBuilderSetup
import com.misavel.prevention.LoggingConfigSetup
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.JsonParsers
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLParameterValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.json.JsonBuilder
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.image.loader.impl.domain.ImageLoaderInteractor
import one.premier.feature.image.loader.impl.domain.ImageRepository
import one.premier.feature.in_app_review.ui.impl.logger
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.StatEvents
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

public class RoutedFunction1(public val caseIndex: Int) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Reads the retry settings once, when the plugin is installed. The Send handler
                // keeps these copies, so later reassignments of pluginConfig fields do not reach
                // it.
                val it = p1 as ClientPluginBuilder<HttpRequestRetryConfig>
                val shouldRetry = it.pluginConfig.shouldRetry
                val shouldRetryOnException = it.pluginConfig.shouldRetryOnException
                val delayMillis = it.pluginConfig.delayMillis
                val delay = it.pluginConfig.delay
                val maxRetries = it.pluginConfig.maxRetries
                val modifyRequest = it.pluginConfig.modifyRequest
                it.on(Send, HttpRetrySendHandler(
                    shouldRetry,
                    shouldRetryOnException,
                    maxRetries,
                    delayMillis,
                    modifyRequest,
                    it,
                    delay,
                    null
                ))
                Unit
            }
            1 -> {
                // Uses the same pattern as case 0: the three timeout values are copied at install
                // time and passed to the interceptor registered on Send.
                val it = p1 as ClientPluginBuilder<HttpTimeoutConfig>
                val requestTimeout = it.pluginConfig.requestTimeoutMillis
                val connectTimeout = it.pluginConfig.connectTimeoutMillis
                val socketTimeout = it.pluginConfig.socketTimeoutMillis
                it.on(Send, HttpTimeoutInterceptor(requestTimeout, connectTimeout, socketTimeout, null))
                Unit
            }
            2 -> {
                // The key must be a String and has its spaces turned into '+'. A null value yields
                // the bare key, so ("a b", null) gives "a+b". A non-null value of any type is
                // stringified, encoded and joined after '='.
                val pair = p1 as Pair<*, *>
                val key = (pair.first as String).encodeURLParameter(spaceToPlus = true)
                if (pair.second != null) StringConcat.joinWith('=', key, pair.second.toString().encodeURLParameterValue()) else key
            }
            // Cases 3 to 7 only set the accessibility role: 3, 4, 6 and 7 mark the node as a
            // checkbox, and 5 marks it as a button.
            3 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            4 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            5 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            6 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            7 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
            8 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }
            9 -> {
                // Registers the image loader feature's singletons in the root scope
                val it = p1 as Module
                // Each of the five definitions repeats one pattern. A root-scope singleton
                // BeanDefinition uses a RoutedFunction2 case from 10 to 14 as its body, and its
                // single-instance factory is added to the module. The factory is prepared eagerly
                // only when the module is createdAtStart, and the KoinDefinition is then dropped.
                val kind = Kind.Singleton

                val featureFactory = SingleInstanceFactories.create(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageLoaderFeature::class, null, RoutedFunction2(10), kind, emptyList()),
                    it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(featureFactory)
                }
                KoinDefinition(it, featureFactory)

                val interactorFactory = SingleInstanceFactories.create(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageLoaderInteractor::class, null, RoutedFunction2(11), kind, emptyList()),
                    it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(interactorFactory)
                }
                KoinDefinition(it, interactorFactory)

                val repositoryFactory = SingleInstanceFactories.create(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageRepository::class, null, RoutedFunction2(12), kind, emptyList()),
                    it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(repositoryFactory)
                }
                KoinDefinition(it, repositoryFactory)

                // The name qualifier keeps this CoroutineScope binding apart from other
                // CoroutineScope bindings, so lookups must pass the same name.
                val scopeQualifier = named("image_loader_feature_scope")
                val scopeFactory = SingleInstanceFactories.create(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineScope::class, scopeQualifier, RoutedFunction2(13), kind, emptyList()),
                    it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(scopeFactory)
                }
                KoinDefinition(it, scopeFactory)

                val imageLoaderFactory = SingleInstanceFactories.create(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageLoader::class, null, RoutedFunction2(14), kind, emptyList()),
                    it
                )
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(imageLoaderFactory)
                }
                KoinDefinition(it, imageLoaderFactory)
                Unit
            }
            10 -> {
                (p1 as TextFieldBuffer).commitComposition()
                Unit
            }
            11 -> {
                // A non-Throwable argument throws ClassCastException before anything is logged.
                logger.error(p1 as Throwable)
                Unit
            }
            12 -> {
                val it = p1 as ClassSerialDescriptorBuilder
                val longSerializer: KSerializer<Long> = LongSerializer
                // Describes two Long elements. The last argument is isOptional, so epochSeconds is
                // required and nanosecondsOfSecond may be absent when decoding.
                it.element("epochSeconds", longSerializer.descriptor, emptyList(), false)
                it.element("nanosecondsOfSecond", longSerializer.descriptor, emptyList(), true)
                Unit
            }
            // Cases 13 to 18 are character predicates. Cases 13 and 14 match '-', case 15 matches
            // 'T' or 't', cases 16 and 17 match ':', and case 18 matches only the ASCII digits '0'
            // to '9'.
            13 -> (p1 as Char) == '-'
            14 -> (p1 as Char) == '-'
            15 -> {
                val it = p1 as Char
                it == 'T' || it == 't'
            }
            16 -> (p1 as Char) == ':'
            17 -> (p1 as Char) == ':'
            18 -> (p1 as Char) in '0'..'9'
            19 -> {
                val it = p1 as Stat
                // Matches only stats with the old heartbeat event name whose body contains
                // "playback_state". A null body makes the comparison false.
                it.name == StatEvents.OldHeartBeat.eventName && it.body?.contains("playback_state") == true
            }
            // Cases 20 and 21 hand the builder to the setup objects and return whatever configure
            // returns.
            20 -> LoggingConfigSetup.configure(p1 as LoggingConfig)
            21 -> JsonBuilderSetup.configure(p1 as JsonBuilder)
            22 -> JsonParser.a(p1)
            23 -> JsonParsers.b(p1)
            24 -> {
                val it = p1 as JsonBuilder
                // Properties are written even when they hold their default values.
                it.encodeDefaults = true
                it.isLenient = true
                // NaN and Infinity can be encoded and decoded.
                it.allowSpecialFloatingPointValues = true
                // Maps with non-primitive keys serialize as flat arrays of alternating keys and
                // values.
                it.allowStructuredMapKeys = true
                // Output is compact, and polymorphic values use a class discriminator field rather
                // than the array form.
                it.prettyPrint = false
                it.useArrayPolymorphism = false
                Unit
            }
            25 -> {
                // Cases 25 and above, and any negative index, only check that p1 is a
                // TextFieldValue and return Unit, so they act as no-op change handlers.
                p1 as TextFieldValue
                Unit
            }
            26 -> {
                p1 as TextFieldValue
                Unit
            }
            27 -> {
                p1 as TextFieldValue
                Unit
            }
            28 -> {
                p1 as TextFieldValue
                Unit
            }
            else -> {
                p1 as TextFieldValue
                Unit
            }
        }
    }

}
