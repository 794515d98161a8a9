/*
 * Holds several one-argument callbacks selected by `kind`. They extract names, set up content
 * negotiation transforms, and register continue-watching beans in Koin. They also test delimiter
 * characters, parse and unquote key/value pairs, define a keyframe animation, build toolbar scroll
 * state and format map entries. Kind 5 creates instances of kinds 6 and 7 as definition options,
 * so those three work as one registration step. Many kinds return Unit and do nothing, and so does
 * any kind above 28.
 */
package valvovia

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer

import gpm.tnt_premier.objects.FilmCountry
import gpm.tnt_premier.objects.FilmGenre

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.TransformRequestBodyContext
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isDelimiter
import io.ktor.http.isNonDelimiter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollState
import one.premier.feature.continue_.watching.ContinueWatchingFeature
import one.premier.feature.continue_.watching.impl.ContinueWatchingFeatureImpl
import one.premier.feature.continue_.watching.impl.data.ContinueWatchingRepositoryImpl
import one.premier.feature.continue_.watching.impl.data.network.ContinueWatchingApi
import one.premier.feature.continue_.watching.impl.domain.ContinueWatchingRepository

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.singleOf

import ru.ralveto.sdk.datalayer.CryptoUtils

class SlideDistanceLambda(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 throw if the object or its name is null.
            0 -> (p1 as FilmGenre?)?.name!!
            1 -> (p1 as FilmCountry?)?.name!!
            2 -> Unit
            3 -> (p1 as ContentNegotiationConfig.ConverterRegistration).converter.toString()
            4 -> {
                val builder = p1 as ClientPluginBuilder<ContentNegotiationConfig>
                val registrations = builder.pluginConfig.registrations
                val ignoredTypes = builder.pluginConfig.ignoredTypes
                // Installs a request transform and a response transform that share the plugin's
                // converter registrations and ignored types.
                builder.transformRequestBody(
                    io.ktor.client.plugins.contentnegotiation.a_2(builder, registrations, ignoredTypes, null)
                        as suspend TransformRequestBodyContext.(HttpRequestBuilder, Any, TypeInfo?) -> OutgoingContent?,
                )
                builder.transformResponseBody(
                    io.ktor.client.plugins.contentnegotiation.b_2(builder, registrations, ignoredTypes, null)
                        as suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?,
                )
                Unit
            }
            5 -> {
                // Registers the API factory and the repository and feature singletons with their bound interfaces
                val module = p1 as Module
                // The API is a factory, so each lookup makes a new instance, while the repository
                // and feature below are singletons.
                module.factory<ContinueWatchingApi>(
                    definition = ScopeDefinitionLambda(1) as Definition<ContinueWatchingApi>,
                )
                module.singleOf(
                    ::ContinueWatchingRepositoryImpl,
                    SlideDistanceLambda(6) as DefinitionOptions<ContinueWatchingRepositoryImpl>,
                )
                module.singleOf(
                    ::ContinueWatchingFeatureImpl,
                    SlideDistanceLambda(7) as DefinitionOptions<ContinueWatchingFeatureImpl>,
                )
                Unit
            }
            6 -> {
                val definition = p1 as BeanDefinition<*>
                // Adding the interface as a secondary type lets the singleton be resolved as
                // `ContinueWatchingRepository`.
                definition.secondaryTypes = definition.secondaryTypes + ContinueWatchingRepository::class
                Unit
            }
            7 -> {
                val definition = p1 as BeanDefinition<*>
                // The same step lets the feature singleton be resolved as
                // `ContinueWatchingFeature`.
                definition.secondaryTypes = definition.secondaryTypes + ContinueWatchingFeature::class
                Unit
            }
            8 -> (p1 as Char).isDelimiter()
            9 -> (p1 as Char).isNonDelimiter()
            10 -> (p1 as Char).isNonDelimiter()
            11 -> (p1 as Char).isDelimiter()
            12 -> {
                // Takes groups 2 and 4 as (key, value), and a group that did not match becomes an
                // empty string.
                val p1 = p1 as MatchResult
                Pair(p1.groups[2]?.value.orEmpty(), (p1.groups[4]?.value).orEmpty())
            }
            13 -> {
                val p1 = p1 as Pair<String, String>
                // For ("a", "\"x\"") this yields ("a", "x"); a lone quote passes the check but
                // stays unchanged, since removeSurrounding needs at least two characters.
                if (p1.second.startsWith("\"") && p1.second.endsWith("\"")) {
                    p1.second.removeSurrounding("\"")
                        .let { p1.first to it }
                } else {
                    p1
                }
            }
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> CryptoUtils.byteToHex(p1 as Byte)
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> {
                // Stays at 1 for the first half, then drops to 0
                val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                // Over 500 ms the value holds at 1 through 250 ms and falls to 0 within the next
                // millisecond.
                config.durationMillis = 500
                with(config) {
                    1f at 0
                    1f at 250
                    0f at 251
                    0f at 500
                }
                Unit
            }
            23 ->
                (p1 as List<*>).let {
                    // Expects at least three numbers in order, and a shorter list throws.
                    CustomToolbarScrollState(
                        (it[0] as Number).toFloat(),
                        (it[1] as Number).toFloat(),
                        (it[2] as Number).toFloat(),
                    )
                }
            24 -> {
                // An entry ("ids", arrayOf(1, 2)) formats as "ids : [1, 2]", and a null value
                // prints as "null".
                val (key, value) = p1 as Map.Entry<String?, Any?>
                // Arrays are printed with their contents
                "$key : " + (if (value is Array<*>) value.contentToString() else value)
            }
            25 -> Unit
            26 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                Unit
            }
            // Returns the argument unchanged, failing if it is not an Int.
            27 -> p1 as Int
            28 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                Unit
            }
            else -> Unit
        }
}
