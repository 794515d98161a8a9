package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertTrue

/**
 * A finger down and up at the drawn centre of the smallest Compose node under [root] that [which]
 * picks, through its Compose view, so that whatever is drawn there gets the touch.
 */
internal fun touchDrawnNode(root: View, which: (SemanticsNode) -> Boolean) {
    val composeRoot = composeRoots(root).first { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any(which) }
    val node = composeRoot.semanticsOwner.unmergedRootSemanticsNode.all().filter(which).minBy { it.size.width * it.size.height }
    assertTrue("$node is drawn with no size", node.size.width > 0 && node.size.height > 0)
    val at = node.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
}
