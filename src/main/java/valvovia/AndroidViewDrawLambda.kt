/*
 * Packs two unrelated callbacks into one Function1 class and picks the behaviour from kind, which
 * the secondary constructors set to 0 or 1 along with the matching argument types. Each branch
 * casts the three stored fields back to the types its constructor took, so a kind paired with the
 * wrong fields fails with a ClassCastException when invoked. Both branches return Unit.
 */
package valvovia

import android.view.View
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.datastore.core.SimpleActor
import java.util.concurrent.CancellationException

// kind 0: draws an AndroidViewHolder; kind 1: closes a SimpleActor and hands its remaining messages to a callback
class AndroidViewDrawLambda private constructor(
    val kind: Int,
    val target: Any?,
    val actorOrView: Any?,
    val owner: Any?,
) : Function1<Any?, Any> {

    // draw lambda (kind=0, target=AndroidViewHolder, owner=LayoutNode, actorOrView=AndroidViewHolder)
    constructor(holder: AndroidViewHolder, node: LayoutNode, viewHolder: AndroidViewHolder) :
        this(0, holder, viewHolder, node)

    // actor completion lambda (kind=1, target=Function1, actorOrView=SimpleActor, owner=Function2)
    constructor(onComplete: (Throwable) -> Unit, actor: SimpleActor<*>, onUndelivered: (Any?, Throwable) -> Unit) :
        this(1, onComplete, actor, onUndelivered)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val holder = target as AndroidViewHolder
                val node = owner as LayoutNode
                val viewHolder = actorOrView as AndroidViewHolder
                val drawScope = p1 as DrawScope
                val canvas = drawScope.drawContext.canvas
                // A GONE view is skipped entirely and B is left untouched.
                if (holder.view.visibility == View.GONE) return Unit
                // B is true only for the span of the drawAndroidView call below.
                holder.B = true
                val owner2 = node.owner
                // Drawing happens only when the node's owner is an AndroidComposeView; any other
                // owner, or null, just toggles B.
                if (owner2 is AndroidComposeView) {
                    owner2.drawAndroidView(viewHolder, canvas.nativeCanvas)
                }
                holder.B = false
                return Unit
            }
            else -> {
                val cause = p1 as Throwable?
                val e = cause ?: CancellationException("Actor scope completed")
                @Suppress("UNCHECKED_CAST")
                val onComplete = target as (Throwable) -> Unit
                onComplete(e)
                val actor = actorOrView as SimpleActor<*>
                // Closing before draining means no new message can be sent while the leftovers are
                // handed out.
                actor.c.close(cause)
                @Suppress("UNCHECKED_CAST")
                val onUndelivered = owner as (Any?, Throwable) -> Unit
                // hand every message left in the channel to the callback
                do {
                    // tryReceive never suspends, and getOrNull yields null once the channel is
                    // empty, which ends the loop.
                    val element = actor.c.tryReceive().getOrNull()
                    if (element != null) {
                        onUndelivered(element, e)
                    }
                } while (element != null)
                return Unit
            }
        }
    }
}
