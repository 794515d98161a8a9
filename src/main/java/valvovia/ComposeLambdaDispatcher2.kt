/*
 * Implements one three-argument function object whose behavior is picked by a fixed index, so a
 * single class stands in for many small lambdas. For indices 0 to 20, invoke treats the value as a
 * composable lambda. It passes the second and third arguments as the composer and changed flags to
 * the shared content lambda, and Content then switches on index again to draw a UI fragment. Index
 * 26 runs a tween transition spec the same way. The other indices cast their arguments and then
 * return a fixed value, return an HTTP retry decision, or rethrow an error from a path operation.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.tooling.CompositionInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import java.nio.file.Path
import me.onebone.toolbar.CollapsingToolbarScope
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.features.userreactions.R
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.tile.TileImage
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_core.snackbar.SnackbarProperties
import one.premier.ui_mobile.organisms.snackbar.Snackbar
import one.premier.ui_mobile.organisms.sportcard.SportCard
import one.premier.ui_mobile.organisms.sportcard.SportCardProperties
import one.premier.ui_mobile.organisms.tariffcard.TariffCard
import one.premier.ui_mobile.organisms.tariffcard.TariffCardProperties
import one.premier.ui_mobile.organisms.tabbar.navitem.NavItemProperties

/**
 * The index is set once per instance, so each instance always takes the same branch in both invoke
 * and Content. Any index outside 0..27, including a negative one, falls into the path-error
 * branch.
 */
class ComposeLambdaDispatcher2(
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Wrapping Content in a lambda lets invoke handle it like any other composable function value.
     * The lambda itself sees only the receiver; the composer and changed flags arrive through the
     * extra parameters that invokeComposable supplies.
     */
    private val content: @Composable (Any?) -> Unit = { p1 -> Content(p1) }

    // DropdownMenuContent transition spec
    private val transitionSpec: @Composable (Transition.Segment<Boolean>) -> TweenSpec<Float> = { segment ->
        with(segment) {
            // Segment.isTransitioningTo compares the segment's initial and target states, so
            // exactly one of the two tweens is chosen for each segment.
            when {
                // Taken only when going from false to true, that is when the menu appears, so it
                // eases in over 120 ms.
                false isTransitioningTo true -> {
                    tween(
                        durationMillis = 120,
                        easing = LinearOutSlowInEasing,
                    )
                }

                else -> {
                    // Every other segment, including hiding and a segment whose two states are
                    // equal, waits 74 ms and then changes within 1 ms, ending after 75 ms in
                    // total.
                    tween(
                        durationMillis = 1,
                        delayMillis = 74,
                    )
                }
            }
        }
    }

    /**
     * Branches that do not return fall through to the final return Unit. The non-null casts inside
     * the branches throw as soon as an argument of the wrong type, or a null, arrives.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indices 0 to 20 discard the result of the composable call, because those lambdas produce
        // only UI. Index 26 returns its result, because the transition spec has to hand back a
        // TweenSpec.
        when (index) {
            in 0..20 -> invokeComposable(content, p1, p2, p3)

            // ComposeViewAdapter: keeps the view info as it is
            21 -> {
                // All three casts are to nullable types, so null arguments pass through them, and
                // a null view info is returned as null.
                val receiver = p1 as CompositionInstance?
                val p2 = p2 as ViewInfo?
                val p3 = p3 as List<*>?
                return p2
            }

            22 -> {
                val receiver = p1 as PointerInputChange?
                val up = p2 as PointerInputChange?
                val dragAmount = p3 as Offset?
            }

            // Retry conditions of the HTTP client
            23 -> {
                // This condition checks a received response and answers false for any request and
                // response, so it never asks for a retry itself.
                val receiver = p1 as HttpRetryShouldRetryContext
                val p2 = p2 as HttpRequest
                val p3 = p3 as HttpResponse
                return false
            }

            24 -> {
                // This condition checks a request that failed with an exception and answers false
                // for any Throwable, so such failures are not retried by it.
                val receiver = p1 as HttpRetryShouldRetryContext
                val p2 = p2 as HttpRequestBuilder
                val p3 = p3 as Throwable
                return false
            }

            // Here only server errors lead to a retry, and the range includes both ends. A 503
            // response gives true; a 404 or 200 gives false, and so does any status from 600
            // upward.
            25 -> {
                val receiver = p1 as HttpRetryShouldRetryContext
                val p2 = p2 as HttpRequest
                val p3 = p3 as HttpResponse
                return p3.status.value in 500..599
            }

            // The result of the transition spec is returned, unlike the content branch, whose Unit
            // result is dropped.
            26 -> return invokeComposable(transitionSpec, p1, p2, p3)

            27 -> {
                val receiver = p1 as Applier<*>?
                val p2 = p2 as SlotWriter?
                val p3 = p3 as RememberManager?
            }

            // Error handler for path operations: rethrows the exception
            else -> {
                // Receives the source path, the target path and the error, and never returns
                // normally, so the path operation stops with the same exception it reported.
                val source = p1 as Path
                val target = p2 as Path
                throw p3 as Exception
            }
        }
        // This return is reached only by indices 0 to 20, 22 and 27; every other branch either
        // returns earlier or throws.
        return Unit
    }

    // At runtime a composable lambda also takes the composer and the changed flags.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(lambda: Any, receiver: Any?, composer: Any?, changed: Any?): Any? =
        (lambda as (Any?, Composer, Int) -> Any?)(receiver, composer as Composer, changed as Int)

    /**
     * Every branch casts the receiver first, so a receiver of the wrong scope type fails before
     * anything is emitted. An index without a matching branch emits nothing.
     */
    @Composable
    private fun Content(p1: Any?) {
        when (index) {
            // SelectUserRateOrganism: thank-you text after rating
            0 -> {
                val receiver = p1 as AnimatedVisibilityScope
                // The 12 dp space before the heading indents the thank-you text from the start
                // edge. Start and Top are the Row defaults, written out here.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    AtomSpace(width = 12.dp)
                    AtomTextH2(text = stringResource(id = R.string.user_reactions_thank_for_rate))
                }
            }

            // ShimmerEffectPreview item
            1 -> {
                val receiver = p1 as LazyItemScope
                // The shimmer state is remembered so it persists across recompositions. The spacer
                // is full width and 200 dp high, and the shimmer is the only thing it shows.
                val shimmerEffect = rememberShimmerEffect(bgColor = Color.Blue)
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .shimmerEffect(shimmerEffect = shimmerEffect)
                )
            }

            2 -> {
                val receiver = p1 as RowScope
            }

            // SnackbarHost default snackbar
            3 -> {
                val receiver = p1 as SnackbarData
                // The call passes the host's current snackbar data on unchanged, so its message
                // and action come entirely from the host.
                Snackbar(snackbarData = receiver)
            }

            // Snackbar preview: every type with and without a subtitle
            4 -> {
                val receiver = p1 as LazyItemScope
                // For each type, one column holds two snackbars: a plain one, and one with two
                // buttons placed 16 dp lower. For example, three types give three columns and six
                // snackbars.
                for (enumEntry in SnackbarProperties.Type.entries) {

                    // with subtitle
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Padding.x8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Snackbar(
                            "${enumEntry.name}, Heading",
                            false,
                            type = enumEntry,
                            subtite = "Some subtitle about the event, a little longer than one line",
                            onClick = {},
                        )
                        Snackbar(
                            "${enumEntry.name}, Heading",
                            false,
                            type = enumEntry,
                            modifier = Modifier.padding(top = Padding.x16),
                            subtite = "Some subtitle about the event, a little longer than one line",
                            firstButton = ButtonParams("First button") {},
                            secondButton = ButtonParams("Second button") {},
                            onClick = {},
                        )
                    }
                }

                // A second pass over the types drops the subtitle and uses the type name alone as
                // the heading, so every variant with a subtitle appears before every variant
                // without one.
                for (enumEntry in SnackbarProperties.Type.entries) {

                    // without subtitle
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Padding.x8),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Snackbar(
                            enumEntry.name,
                            false,
                            type = enumEntry,
                            onClick = {},
                        )
                        Snackbar(
                            enumEntry.name,
                            false,
                            type = enumEntry,
                            modifier = Modifier.padding(top = Padding.x16),
                            firstButton = ButtonParams("First button") {},
                            secondButton = ButtonParams("Second button") {},
                            onClick = {},
                        )
                    }
                }
                // A Padding.x40 spacer leaves room below the last column of the list item.
                Spacer(modifier = Modifier.height(Padding.x40))
            }

            // SportCard preview items
            5 -> {
                val receiver = p1 as LazyItemScope
                // Indices 5 to 8 each draw one sport card. Indices 5 and 6 are skeletons in sizes
                // S and M; 7 and 8 are loaded with the tile image, and the long caption is given
                // to the S size.
                SportCard(
                    state = SportCardProperties.State.Skeleton,
                    size = SportCardProperties.Size.S,
                )
            }

            6 -> {
                val receiver = p1 as LazyItemScope
                SportCard(
                    state = SportCardProperties.State.Skeleton,
                    size = SportCardProperties.Size.M,
                )
            }

            7 -> {
                val receiver = p1 as LazyItemScope
                SportCard(
                    state = SportCardProperties.State.Default,
                    size = SportCardProperties.Size.S,
                    image = ImageSource.from(IconsGeneral.TileImage),
                    caption = "Heading Heading Heading Heading Heading Heading Heading",
                )
            }

            8 -> {
                val receiver = p1 as LazyItemScope
                SportCard(
                    state = SportCardProperties.State.Default,
                    size = SportCardProperties.Size.M,
                    image = ImageSource.from(IconsGeneral.TileImage),
                    caption = "Heading",
                )
            }

            // SubcomposeAsyncImage default success content
            9 -> {
                val receiver = p1 as SubcomposeAsyncImageScope
                // SubcomposeAsyncImageContent is an extension on the scope, so it needs the cast
                // receiver to know which image request's painter and state to draw.
                receiver.SubcomposeAsyncImageContent()
            }

            10 -> {
                val receiver = p1 as List<*>
            }

            11 -> {
                val receiver = p1 as NavItemProperties.Orientation
            }

            // Tariffs: three skeleton cards separated by spacers
            12 -> {
                val receiver = p1 as RowScope
                // The lambda parameter index hides the class field inside repeat and runs 0, 1, 2.
                // The check skips the spacer after the last card, so three cards get exactly two
                // 16 dp gaps.
                repeat(3) { index ->
                    TariffCard(
                        size = TariffCardProperties.Size.M,
                        state = TariffCardProperties.State.SkeletonSmall,
                        image = ImageSource.None,
                    )
                    if (index != 2) {
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }

            13 -> {
                val receiver = p1 as List<*>
            }

            14 -> {
                val receiver = p1 as List<*>
            }

            // TransformerDialogMolecule preview content
            15 -> {
                val receiver = p1 as ColumnScope
                // Index 15 lets the text fill all the space the column offers, while indices 16
                // and 17 show the same text at its natural size.
                AtomTextBody(
                    modifier = Modifier.fillMaxSize(),
                    text = "это самый крутой диалог на всем белом свете",
                )
            }

            16 -> {
                val receiver = p1 as ColumnScope
                AtomTextBody(
                    text = "это самый крутой диалог на всем белом свете",
                )
            }

            17 -> {
                val receiver = p1 as ColumnScope
                AtomTextBody(
                    text = "это самый крутой диалог на всем белом свете",
                )
            }

            18 -> {
                val receiver = p1 as CollapsingToolbarScope
            }

            19 -> {
                val receiver = p1 as RowScope
            }

            20 -> {
                val receiver = p1 as RowScope
            }
        }
    }
}
