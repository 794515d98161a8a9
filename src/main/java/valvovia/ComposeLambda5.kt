/*
 * Packs many unrelated one-argument callbacks into one class. The kind fixed at construction picks
 * which branch of invoke runs. Each branch casts the untyped argument to the type it expects and
 * returns that branch's result. The branches cover Compose layout, drawing and semantics blocks,
 * lazy-grid content and span blocks, carousel state restoration, map entry conversions and small
 * value mappers. Kind 1 creates further instances of this class to use as grid span blocks. A
 * value of the wrong type for the chosen kind fails with a ClassCastException.
 */
package valvovia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive

import one.premier.features.catalog.businesslayer.query.Option
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.button.`ComposableSingletons$ButtonPreviewKt`
import one.premier.ui_mobile.molecules.button.addButtonSections
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.buttonsimple.addSizeItems

/**
 * kind is read on every call and never changes, so an instance always runs one fixed branch; build
 * it with the number that matches the argument type the caller will pass.
 */
class ComposeLambda5(
    @JvmField val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(element: Any?): Any? {
        return when (kind) {
            // Only checks that the argument is a placement scope and places nothing; kind 12 does
            // the same but also accepts null.
            0 -> {
                element as Placeable.PlacementScope
                Unit
            }
            1 -> {
                element as LazyGridScope
                // Adds the L, M and S button sections in that order, so the grid lists the larger
                // sizes first.
                addButtonSections(element, ButtonProperties.Size.L)
                addButtonSections(element, ButtonProperties.Size.M)
                addButtonSections(element, ButtonProperties.Size.S)
                // Each span block here is another instance of this class. The cast to a receiver
                // function type holds because such types share the one-argument function shape at
                // runtime. Kinds 3, 4 and 5 each return a three-column span.
                element.item(
                    span = ComposeLambda5(3) as (LazyGridItemSpanScope.() -> GridItemSpan),
                    content = `ComposableSingletons$ButtonPreviewKt`.`lambda$-1061999409`
                )
                element.item(
                    span = ComposeLambda5(4) as (LazyGridItemSpanScope.() -> GridItemSpan),
                    content = `ComposableSingletons$ButtonPreviewKt`.`lambda$-1654571322`
                )
                element.item(
                    span = ComposeLambda5(5) as (LazyGridItemSpanScope.() -> GridItemSpan),
                    content = `ComposableSingletons$ButtonPreviewKt`.`lambda$2121103687`
                )
                Unit
            }
            // Kinds 2 through 7, 9 and 10 all return a span of three columns whatever the scope
            // holds, so an item using one of them occupies three cells of its row.
            2 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            3 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            4 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            5 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            6 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            7 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            8 -> {
                element as LazyGridScope
                // Uses the same largest-to-smallest order as kind 1, here for the simple-button
                // sizes.
                addSizeItems(element, ButtonSimpleProperties.Size.L)
                addSizeItems(element, ButtonSimpleProperties.Size.M)
                addSizeItems(element, ButtonSimpleProperties.Size.S)
                Unit
            }
            9 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            10 -> {
                element as LazyGridItemSpanScope
                GridItemSpan(3)
            }
            11 -> {
                element as ContentDrawScope
                // Draws the wrapped content unchanged and adds nothing before or after it.
                element.drawContent()
                Unit
            }
            12 -> {
                element as Placeable.PlacementScope?
                Unit
            }
            13 -> {
                element as SemanticsPropertyReceiver
                // Kinds 13 and 14 both give the node the carousel role for accessibility services.
                element.role = Role.Carousel
                Unit
            }
            14 -> {
                element as SemanticsPropertyReceiver
                element.role = Role.Carousel
                Unit
            }
            15 -> {
                // Expects a list with an Int at index 0 and a Float at index 1, for example [2,
                // 0.5f]; any other shape throws on the casts. The whole list is also passed to
                // SavedListLambda, with selector 0 here and 1 in kind 16.
                element as List<*>
                val intValue = element[0] as Int
                val floatValue = element[1] as Float
                CarouselPagerState(intValue, floatValue, SavedListLambda(element, 0))
            }
            16 -> {
                element as List<*>
                val intValue = element[0] as Int
                val floatValue = element[1] as Float
                CarouselState(intValue, floatValue, SavedListLambda(element, 1))
            }
            17 -> {
                element as Map.Entry<*, *>
                // Unwraps the case-insensitive key to its stored text and keeps the value, so an
                // entry keyed by a wrapped "Content-Type" comes out keyed by the plain string
                // "Content-Type"; kind 18 does the reverse.
                MapEntry(1, (element.key as CaseInsensitiveString).content, element.value)
            }
            18 -> {
                element as Map.Entry<*, *>
                MapEntry(1, (element.key as String).caseInsensitive(), element.value)
            }
            19 -> {
                element as CaseInsensitiveString
                // Kinds 19 and 20 are the key-only forms of kinds 17 and 18.
                element.content
            }
            20 -> {
                element as String
                element.caseInsensitive()
            }
            21 -> {
                element as ResultsItemCardgroup
                element.id
            }
            22 -> {
                element as Option
                // Kinds 22, 23 and 24 each map an option to its display name.
                element.displayName
            }
            23 -> {
                element as Option
                element.displayName
            }
            24 -> {
                element as Option
                element.displayName
            }
            25 -> {
                element as MatchResult
                // The whole matched text must parse as an Int: "42" gives 42, while "4a" or
                // "3000000000", which is past the Int range, gives null.
                element.value.toIntOrNull()
            }
            26 -> {
                element as Throwable
                // Kinds 26 and 27 take a throwable or a boolean and return Unit without any other
                // action.
                Unit
            }
            27 -> {
                element as Boolean
                Unit
            }
            28 -> {
                element as String
                // This is an exact, case-sensitive match, so "Free" or " free" gives false.
                element == "free"
            }
            else -> {
                // Any kind not listed above, including negative numbers, lands here and widens the
                // modifier to the full available width.
                element as Modifier
                element.fillMaxWidth()
            }
        }
    }
}
