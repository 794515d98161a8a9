/*
 * Holds three unrelated callbacks picked by branch. target and extra are cast to whatever each
 * branch needs, so a mismatched type fails with ClassCastException. Branch 0 handles a
 * content-capture semantics node. Branch 1 draws a node coordinator's layer. Any other value runs
 * composable content under the Android composition locals of a host owner.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsNode

class ComposeHostLambda(
    val branch: Int,
    val target: Any?,
    val extra: Any?,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (branch) {
            0 -> {
                val key = (arg1 as Number).toInt()
                val node = arg2 as SemanticsNode
                val manager = extra as AndroidContentCaptureManager
                // Nodes whose id is already among the copy's children are left alone. Any other
                // node is handed with its key to the manager, and then a subtree state change is
                // signalled if needed.
                if ((target as SemanticsNodeCopy).children.contains(node.id)) return
                manager.f(key, node)
                AndroidContentCaptureManager.notifySubtreeStateChangeIfNeeded(manager)
            }

            1 -> {
                val canvas = arg1 as Canvas
                val graphicsLayer = arg2 as GraphicsLayer
                val coordinator = target as NodeCoordinator
                // N and M are set before observeReads runs the extra block, and the reads are
                // recorded for this coordinator. Q ends false after that run. When the layout node
                // is not placed, nothing runs and Q is set true.
                if (coordinator.layoutNode.isPlaced) {
                    coordinator.N = canvas
                    coordinator.M = graphicsLayer
                    NodeCoordinator
                        .getSnapshotObserver(coordinator)
                        .a
                        .observeReads(
                            coordinator,
                            NodeCoordinator.getOnCommitAffectingLayer(),
                            extra as ReadObserverBlock
                        )
                    coordinator.Q = false
                } else {
                    coordinator.Q = true
                }
            }

            else -> {
                val composerImpl = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // Same skip test as the other composable bodies: (changed and 3) != 2, with bit 0
                // of changed as the second argument.
                if (composerImpl.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -280240369,
                            changed,
                            -1,
                            "androidx.compose.ui.platform.WrappedComposition.setContent.<anonymous>.<anonymous>.<anonymous> (Wrapper.android.kt:141)"
                        )
                    }
                    ProvideAndroidCompositionLocals(
                        (target as ComposeHostHolder).owner,
                        extra as Function2<Composer, Int, Unit>,
                        composerImpl, 0
                    )
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else composerImpl.skipToGroupEnd()
            }
        }
    }
}
