/*
 * Acts as one of two lambdas, chosen by which constructor built it. The first builds a cached
 * drawing that casts a shadow under a shape rounded only at its top corners: it makes a shadowed
 * Paint, turns the shape's outline into a path sized to the cache scope, and hands both to
 * ClipPathDrawer for drawing with content. The second registers a number of skeleton list items,
 * each rendered by SkeletonItemRenderer with the same corner radius.
 */
package valvovia

import android.graphics.Paint

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_mobile.organisms.actionsheet.ActionSheetTokens

class ShadowDrawCache : Function1<Any?, Any?> {

    /**
     * 0 when built as (cornerRadius, index) and 1 when built as (index, cornerRadius); invoke
     * branches on it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val cornerRadius: Float

    /**
     * The shadow branch uses this as the shadow colour, and the list branch uses it as the item
     * count.
     */
    @JvmField
    val index: Int

    constructor(cornerRadius: Float, index: Int) {
        kind = 0
        this.cornerRadius = cornerRadius
        this.index = index
    }

    constructor(index: Int, cornerRadius: Float) {
        kind = 1
        this.index = index
        this.cornerRadius = cornerRadius
    }

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Draws a shadow under a shape rounded only at the top corners
                val scope = receiver as CacheDrawScope
                val paint = Paint()
                // Colour 0 is fully transparent in ARGB, so the paint's own fill adds no visible
                // colour.
                paint.setColor(0)
                // toPx needs the scope's density, so the token conversions run inside the scope.
                with(scope) {
                    paint.setShadowLayer(
                        ActionSheetTokens.SHADOW_BLUR_RADIUS.toPx(),
                        0.0F,
                        ActionSheetTokens.SHADOW_OFFSET_Y.toPx(),
                        index
                    )
                }
                val outline = RoundedCornerShape(Dp(cornerRadius), Dp(cornerRadius), 0.dp, 0.dp)
                    .createOutline(scope.size, scope.layoutDirection, scope)
                val rounded = outline as Outline.Rounded
                val path = Path()
                // The path copies the outline's rounded rectangle so that it can be passed with
                // the paint to the drawer.
                path.addRoundRect(rounded.roundRect)
                return scope.onDrawWithContent(ClipPathDrawer(path, paint, 0))
            }
            else -> {
                val scope = receiver as LazyListScope
                val itemContent = composableLambdaInstance(-955547602, true, SkeletonItemRenderer(cornerRadius))
                @Suppress("UNCHECKED_CAST")
                scope.items(index, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
        }
    }
}
