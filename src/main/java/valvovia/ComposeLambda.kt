/*
 * Implements several Compose callbacks in one Function1 whose five untyped slots, a dp value and
 * classId are fixed at construction. invoke casts the slots back to the types its case expects and
 * casts its argument to a grid scope, draw scope or pointer offset. Cases 0 and 4 fill a lazy
 * grid, case 1 paints text and cases 2 and 3 report a vertical drag start to a player listener. A
 * slot that does not match its classId fails with a ClassCastException.
 */
package valvovia

import android.app.Activity
import android.graphics.Paint
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.feature.sport.entity.SportEvent
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.orientation.getScreenSize
import one.premier.features.player.readStateFlag
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import one.premier.handheld.presentationlayer.compose.organisms.catalog.catalogHomeCategoryOrganism
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.compose.pages.catalog.ComposableSingletonsCatalogHomePage
import one.premier.handheld.presentationlayer.compose.pages.catalog.ShowcaseItemReference
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

// One class backs several single-argument lambdas; classId selects which one runs.
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val dp: Float,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Builds case 2. The arguments keep their order in the slots, except dp, which moves to the dp
     * field, so mutableState ends up in fifth.
     */
    constructor(
        state: State<*>,
        activity: Activity?,
        listener: FullscreenPlayerUiEventsListener,
        pointerScope: PointerInputScope,
        dp: Float,
        mutableState: MutableState<*>
    ) : this(state, activity, listener, pointerScope, mutableState, dp, 2)

    /**
     * Builds case 1, storing text, rect, paint, gradientPaint and colors in slot order and dp
     * separately.
     */
    constructor(
        text: String,
        rect: Rect,
        dp: Float,
        paint: Paint,
        gradientPaint: Paint,
        colors: List<Color>
    ) : this(text, rect, paint, gradientPaint, colors, dp, 1)

    /**
     * Builds case 4 and reorders the arguments so that page, configuration and event fill the
     * first three slots, matching the casts in the else branch.
     */
    constructor(
        controller: ShowcasesController,
        state: ShowcasesState,
        dp: Float,
        page: SportEventsPage,
        configuration: DeviceScreenConfiguration,
        event: SportEvent
    ) : this(page, configuration, event, controller, state, dp, 4)

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val categories = first as RemoteFilterSource.Categories?
                val configuration = second as DeviceScreenConfiguration
                val page = third as CatalogHomePage
                val controller = fourth as ShowcasesController
                val state = fifth as ShowcasesState
                val scope = obj as LazyGridScope
                // Null categories and null or empty filters both skip the category row.
                // categories!! below cannot fail, because non-empty filters come only from a
                // non-null categories.
                val filters = categories?.filters as Collection<*>?
                if (!filters.isNullOrEmpty()) {
                    scope.catalogHomeCategoryOrganism(categories!!, configuration.isTablet, page.profileProvider.profileId(), CaseDispatchFunction(page, 15))
                    scope.item(content = ComposableSingletonsCatalogHomePage.afterCategoriesContent)
                }
                val onItemClick = ShowcaseItemReference(1, page.listener, CatalogHomePage.IListener::class.java, "onShowcaseItemClicked", "onShowcaseItemClicked(Lone/premier/features/showcases/core/presentationlayer/ShowcaseItem;)V", 0)
                scope.showcasesOrganism(controller, state, Dp(dp), onItemClick = onItemClick)
                return Unit
            }
            1 -> {
                val text = first as String
                val rect = second as Rect
                val paint = third as Paint
                val gradientPaint = fourth as Paint
                @Suppress("UNCHECKED_CAST")
                val colors = fifth as List<Color>
                val scope = obj as ContentDrawScope
                val canvas = scope.drawContext.canvas
                val halfHeight = scope.size.height / 2.0f
                // The dp value becomes the left edge in pixels through the draw scope's density.
                val textX = with(scope) { Dp(dp).toPx() }
                // The baseline sits half the rect height below the vertical centre of the draw
                // area. With a size height of 100 and a rect height of 20, textY is 50 + 10 = 60.
                val textY = rect.height() / 2.0f + halfHeight
                // Diagonal gradient from the text's top-right corner to its bottom-left corner
                gradientPaint.shader = LinearGradientShader(Offset(rect.width().toFloat(), 0.0f), Offset(0.0f, rect.height().toFloat()), colors)
                // The shader is reassigned on every draw and spans the rect size, so a 200 by 40
                // rect gives a gradient from (200, 0) to (0, 40).
                canvas.nativeCanvas.drawText(text, textX, textY, gradientPaint)
                // The plain paint is drawn second at the same spot, so it lands on top of the
                // gradient pass.
                canvas.nativeCanvas.drawText(text, textX, textY, paint)
                return Unit
            }
            2 -> {
                val state = first as State<*>
                val activity = second as Activity?
                val listener = third as FullscreenPlayerUiEventsListener
                val density = fourth as PointerInputScope
                val mutableState = fifth as MutableState<*>
                val offset = obj as Offset
                // && binds tighter than ||, so the drag is ignored when the state and the flag are
                // both true, or whenever there is no activity. state.value must hold a Boolean or
                // the cast throws.
                if ((state.value as Boolean) && readStateFlag(mutableState) || activity == null) {
                    return Unit
                }
                val screenSize = getScreenSize(activity)
                // dp is turned into pixels with the pointer scope's density and passed along with
                // the touch offset and the screen width and height.
                listener.onVerticalDragStart(offset, screenSize.width, screenSize.height, with(density) { Dp(dp).toPx() })
                return Unit
            }
            3 -> {
                val state = first as State<*>
                val style = second as PlayerStyle?
                val activity = third as ComponentActivity?
                val listener: FullscreenPlayerUiEventsListener = fourth as LivePlayerUiEventsListener
                val density = fifth as PointerInputScope
                val offset = obj as Offset
                // Unlike case 2, a true state alone blocks the drag. A null style counts as not
                // MINI and lets the call through.
                if (!(state.value as Boolean) && style != PlayerStyle.MINI && activity != null) {
                    val screenSize = getScreenSize(activity)
                    listener.onVerticalDragStart(offset, screenSize.width, screenSize.height, with(density) { Dp(dp).toPx() })
                }
                return Unit
            }
            else -> {
                // Every classId outside 0 to 3 reaches this branch. It adds one grid item built
                // from configuration, event and page before the showcases organism.
                val page = first as SportEventsPage
                val configuration = second as DeviceScreenConfiguration
                val event = third as SportEvent
                val controller = fourth as ShowcasesController
                val state = fifth as ShowcasesState
                val scope = obj as LazyGridScope
                scope.item(content = composableLambdaInstance(-1257387757, true, ComposeContentLambda(configuration, event, page, 10)))
                val onItemClick = ReferenceInvoker(page.showcasesClickListener, 6)
                scope.showcasesOrganism(controller, state, Dp(dp), onItemClick = onItemClick)
                return Unit
            }
        }
    }
}
