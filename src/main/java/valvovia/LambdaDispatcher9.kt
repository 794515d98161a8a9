/*
 * Packs many small one-argument lambdas into one function object, and the constructor id picks
 * which one runs. Many branches only cast the argument and return Unit, so they act as empty
 * callbacks for text layout results or semantics receivers. Others compute values: a link style
 * range list, a positional call to A, an edited TimebarStateInfo copy, a Stat check, a
 * TopAppBarState, a genre name or a Koin factory registration. If the argument's type does not fit
 * the chosen id, the cast throws ClassCastException. Any id other than 0 to 28 takes the final
 * branch, which expects a ChannelV2.
 */
package valvovia

import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles

import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.feed.Genre

import one.premier.features.player.statanalytics.base.Stat
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature

import org.koin.core.definition.Definition
import org.koin.core.module.Module

import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo

class LambdaDispatcher9(val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Ids 0 to 8 and 12 to 14 ignore a TextLayoutResult. The ones that cast to a nullable type
        // also accept null, while the others throw on null.
        return when (id) {
            0 -> {
                o as TextLayoutResult
                Unit
            }
            1 -> {
                o as TextLayoutResult?
                Unit
            }
            2 -> {
                o as TextLayoutResult?
                Unit
            }
            3 -> {
                o as TextLayoutResult
                Unit
            }
            4 -> {
                o as TextLayoutResult
                Unit
            }
            5 -> {
                o as TextLayoutResult?
                Unit
            }
            6 -> {
                o as TextLayoutResult?
                Unit
            }
            7 -> {
                o as TextLayoutResult?
                Unit
            }
            8 -> {
                o as TextLayoutResult
                Unit
            }
            9 -> {
                // For a link with at least one state style set, a second range with the plain
                // style is added over the same span. For example, a link over 4..9 with only a
                // focused style gives the link range plus a SpanStyle() range over 4..9.
                val range = o as AnnotatedString.Range<*>
                val item = range.item
                if (item is LinkAnnotation && !item.styles.isNullOrEmpty()) {
                    val style = item.styles?.style ?: SpanStyle()
                    arrayListOf(range, AnnotatedString.Range(style, range.start, range.end))
                } else {
                    // Non-link items, and links whose styles are all unset, come back as a
                    // one-element list.
                    arrayListOf(range)
                }
            }
            10 -> {
                (o as SemanticsPropertyReceiver)[SemanticsProperties.LinkTestMarker] = Unit
                Unit
            }
            11 -> {
                o as CharSequence
                Unit
            }
            12 -> {
                o as TextLayoutResult
                Unit
            }
            13 -> {
                o as TextLayoutResult
                Unit
            }
            14 -> {
                o as TextLayoutResult
                Unit
            }
            15 -> {
                o as SemanticsPropertyReceiver?
                Unit
            }
            // Ids 16 and 17 behave the same: each marks the receiver as a traversal group. Ids 15
            // and 18 accept a receiver or null and do nothing.
            16 -> {
                (o as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }
            17 -> {
                (o as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }
            18 -> {
                o as SemanticsPropertyReceiver?
                Unit
            }
            19 -> {
                (o as SemanticsPropertyReceiver).selectableGroup()
                Unit
            }
            // The list needs at least three elements, typed Int, Int and Boolean in that order, or
            // the index or cast throws.
            20 -> {
                val list = o as List<*>
                androidx.compose.material3.A(list[0] as Int, list[1] as Int, list[2] as Boolean)
            }
            21 -> {
                val info = o as TimebarStateInfo
                // Keeps the first six values and sets the following boolean to false.
                info.copy(
                    info.component1(),
                    info.component2(),
                    info.component3(),
                    info.component4(),
                    info.component5(),
                    info.component6(),
                    false
                )
            }
            22 -> {
                val info = o as TimebarStateInfo
                // Keeps the first six values and sets the following boolean to false.
                info.copy(
                    info.component1(),
                    info.component2(),
                    info.component3(),
                    info.component4(),
                    info.component5(),
                    info.component6(),
                    false
                )
            }
            // Returns false only when count, delay and start are all null.
            23 -> {
                val stat = o as Stat
                stat.count != null || stat.delay != null || stat.start != null
            }
            // Each element may be any Number subtype, for example Int or Double, because it is
            // converted to Float. The three values go to TopAppBarState in list order.
            24 -> {
                val list = o as List<*>
                TopAppBarState(
                    (list[0] as Number).toFloat(),
                    (list[1] as Number).toFloat(),
                    (list[2] as Number).toFloat()
                )
            }
            25 -> (o as Genre).name
            // Registers a TopBarScreenHandheldUiFeature factory on the given module, using
            // DefinitionDispatcher4 with id 4 as its definition.
            26 -> {
                val module = o as Module
                @Suppress("UNCHECKED_CAST")
                module.factory<TopBarScreenHandheldUiFeature>(
                    definition = DefinitionDispatcher4(4) as Definition<TopBarScreenHandheldUiFeature>
                )
                Unit
            }
            // Accepts an Offset or null and always returns true.
            27 -> {
                o as Offset?
                true
            }
            // Runs the given no-argument function and discards its result.
            28 -> {
                (o as Function0<*>).invoke()
                Unit
            }
            else -> {
                o as ChannelV2
                Unit
            }
        }
    }
}

// True when there are no link styles or none of them is set.
private fun TextLinkStyles?.isNullOrEmpty(): Boolean =
    this == null || (style == null && focusedStyle == null && hoveredStyle == null && pressedStyle == null)
