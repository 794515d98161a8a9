/*
 * Runs one of about thirty unrelated single-argument bodies, chosen by the integer index fixed at
 * construction. invoke casts the untyped argument to the type its branch expects and returns that
 * branch's result, Unit or null. The secondary constructor always selects branch 26, which turns a
 * link match into an HTML anchor. Branches share no state, and any index outside 0 to 28 falls to
 * the ad event mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentFactory
import androidx.media3.common.Format
import androidx.media3.common.MediaItem

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.http.toContentType
import io.ktor.util.toLowerCasePreservingASCIIRules

import java.nio.ByteBuffer

import kotlinx.io.Source
import kotlinx.io.readByteArray

import one.premier.base.player.utils.LogStringBuilder
import one.premier.shared.common.converters.MarkdownToHtmlConverter

import org.koin.core.definition.Definition
import org.koin.core.module.Module

import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.analytics.MrcEvent
import ru.renritec.player.merging.utils.isPreliminaryContentItem

class ActionLambda3(val index: Int) : Function1<Any?, Any?> {

    /**
     * The converter is neither stored nor read; only the fixed index 26 is kept.
     */
    constructor(converter: MarkdownToHtmlConverter) : this(26)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (index) {
        // Branches 0, 1, 5, 6, 8 to 12, 14 to 16, 20 and 23 only check the argument type; the
        // nullable casts in 6 and 8 to 12 also accept null.
        0 -> {
            p1 as TextFieldValue
            Unit
        }

        1 -> {
            p1 as TextFieldValue
            Unit
        }

        2 -> {
            // The new content fades in while the old fades out, and size changes animate with the
            // spec that TwoArgLambda(15) returns for each pair of sizes.
            val scope = p1 as AnimatedContentTransitionScope<*>
            with(scope) {
                (fadeIn() togetherWith fadeOut()) using SizeTransform(
                    sizeAnimationSpec = TwoArgLambda(15) as (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>
                )
            }
        }

        3 -> {
            val module = p1 as Module
            // Koin builds the FragmentFactory from the definition when it is first resolved and
            // then reuses it for the life of the module.
            module.single<FragmentFactory>(definition = TwoArgLambda(16) as Definition<FragmentFactory>)
            Unit
        }

        // The item fills the whole line: with maxLineSpan 4 the span is 4.
        4 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)

        5 -> {
            // Unlike the other type-check branches, this one returns null rather than Unit.
            p1 as Int
            null
        }

        6 -> {
            p1 as Placeable.PlacementScope?
            Unit
        }

        7 -> {
            val list = p1 as List<*>
            // The list must hold two IntArrays, which go to the state constructor in that order; a
            // list shorter than two throws IndexOutOfBoundsException.
            LazyStaggeredGridState(list[0] as IntArray, list[1] as IntArray, null)
        }

        8 -> {
            p1 as TextFieldValue?
            Unit
        }

        9 -> {
            p1 as List<*>?
            Unit
        }

        10 -> {
            p1 as ImeAction?
            Unit
        }

        11 -> {
            p1 as SemanticsPropertyReceiver?
            Unit
        }

        12 -> {
            p1 as SemanticsPropertyReceiver?
            Unit
        }

        13 -> {
            val scope = p1 as CompositionLocalAccessorScope
            // Unwraps the context chain until the hosting activity is found
            var activity: Activity? = null
            // The context is read through the accessor scope instead of a composable read.
            var current: Context? = with(scope) { LocalContext.currentValue }
            // A null context, or one that is not a ContextWrapper, ends the walk and yields null;
            // an Application's base context is not a wrapper, so an application context yields
            // null.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    activity = current
                    break
                }
                current = current.baseContext
            }
            activity
        }

        14 -> {
            p1 as LogStringBuilder
            Unit
        }

        15 -> {
            p1 as LogStringBuilder
            Unit
        }

        16 -> {
            p1 as LogStringBuilder
            Unit
        }

        17 -> {
            // Unset numeric fields print as Format.NO_VALUE (-1), and a missing id prints as null.
            val format = p1 as Format
            "Format(${format.id}, [${format.width}, ${format.height}], ${format.bitrate}, ${format.frameRate})"
        }

        18 -> {
            // A missing label or language prints as the text null; branch 19 is identical.
            val format = p1 as Format
            "${format.label}, ${format.language}"
        }

        19 -> {
            val format = p1 as Format
            "${format.label}, ${format.language}"
        }

        20 -> {
            p1 as LoggingConfig
            Unit
        }

        21 -> {
            val builder = p1 as ClientPluginBuilder<LoggingConfig>
            // The four settings are read from the plugin config once, when the plugin is
            // installed, and handed to the handlers.
            val logger = builder.pluginConfig.logger
            val level = builder.pluginConfig.level
            val filters = builder.pluginConfig.filters
            val sanitizedHeaders = builder.pluginConfig.sanitizedHeaders
            // All three hooks are registered on every install, whatever the level.
            builder.on(RequestLoggingHook, RequestLoggingHandler(filters, logger, level, sanitizedHeaders, null))
            builder.on(ResponseLoggingHook, ResponseLoggingHandler(level, sanitizedHeaders, null))
            builder.on(LevelLoggingHook, LevelHandlerLambda(2, level, null))
            // Body logging relies on a response observer, so one is attached only when the level
            // includes bodies.
            if (!level.body) {
                Unit
            } else {
                val observer = ResponseObserverLambda(28, level, null)
                // The observer is installed directly on the client that the builder belongs to,
                // configured through ObserverConfigLambda wrapping it.
                ResponseObserver.install(
                    ResponseObserver.prepare(ObserverConfigLambda(observer, 6)),
                    builder.client
                )
                Unit
            }
        }

        // Reads all remaining bytes of the Source; the wrapped buffer shares that array, starts at
        // position 0 and has its limit at the byte count.
        22 -> ByteBuffer.wrap((p1 as Source).readByteArray())

        23 -> {
            p1 as Long
            Unit
        }

        24 -> {
            val scope = p1 as DrawScope
            // The corner radius is 60 px, with no offset or size given, so the rectangle fills the
            // whole draw area; branch 25 draws the same shape.
            scope.drawRoundRect(color = Color.White, cornerRadius = CornerRadius(60.0f, 60.0f))
            Unit
        }

        25 -> {
            val scope = p1 as DrawScope
            scope.drawRoundRect(color = Color.White, cornerRadius = CornerRadius(60.0f, 60.0f))
            Unit
        }

        // Group 1 is the link text and group 2 the URL, so a pattern with fewer than two groups
        // throws. The ampersand is escaped first so the entities added after it are not escaped
        // again: a"b&c becomes a&quot;b&amp;c.
        26 -> {
            val matchResult = p1 as MatchResult
            val text = matchResult.groupValues[1]
            "<a href=\"${
                matchResult.groupValues[2].replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
                    .replace(">", "&gt;")
            }\">$text</a>"
        }

        27 -> isPreliminaryContentItem(p1 as MediaItem)

        28 -> {
            // Parses an "extension,content/type" line
            val line = (p1 as String).trim()
            // A blank or whitespace-only line maps to null.
            if (line.isEmpty()) {
                null
            } else {
                // With no comma, indexOf gives -1 and substring(0, -1) throws.
                val separator = line.indexOf(',')
                val extension = line.substring(0, separator)
                val contentType = line.substring(separator + 1)
                // Only ASCII letters are lowercased: ".MP4,video/mp4" becomes "mp4" paired with
                // the content type video/mp4.
                extension.removePrefix(".").toLowerCasePreservingASCIIRules() to contentType.toContentType()
            }
        }

        else -> {
            val event = p1 as MrcEvent
            // Each UI-layer constant maps to the API constant of the same name; the when is
            // exhaustive, so a new constant must be mapped here before it compiles.
            val apiEvent = when (event) {
                MrcEvent.PERC_50_SEC_1 -> ru.renritec.adsdk.api.ui.model.MrcEvent.PERC_50_SEC_1
                MrcEvent.PERC_50_SEC_2 -> ru.renritec.adsdk.api.ui.model.MrcEvent.PERC_50_SEC_2
                MrcEvent.PERC_100_SEC_1 -> ru.renritec.adsdk.api.ui.model.MrcEvent.PERC_100_SEC_1
                MrcEvent.PERC_100_SEC_2 -> ru.renritec.adsdk.api.ui.model.MrcEvent.PERC_100_SEC_2
            }
            // The translated event is reported to the ad SDK's UI component.
            AdSdk.ui.onMrcEventReceived(apiEvent)
            Unit
        }
    }
}
