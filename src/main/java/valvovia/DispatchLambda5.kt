/*
 * Bundles many small single-argument functions behind one Function1 class and picks the body to
 * run from the integer kind fixed at construction. Callers use one of the shared companion
 * instances and call invoke. Most branches first cast the argument to the type their body expects,
 * so passing another type throws ClassCastException. The bodies cover Compose semantics and
 * layout-node checks, content transitions, analytics plugin reset, SQL statement execution and
 * JSON serializer setup. The class holds no state besides kind, so one instance can be reused for
 * any number of calls.
 */
package valvovia

import android.animation.Animator

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.isAccessibilityIgnoredLink
import androidx.compose.ui.semantics.popup

import app.cash.sqldelight.driver.android.AndroidStatement

import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.AnySerializer

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/** Shared single-argument lambda; [kind] selects which body runs. */
internal class DispatchLambda5(private val kind: Int) : Function1<Any, Any> {

    /**
     * One preallocated instance per kind from 0 to 29, so callers share these instead of creating
     * new objects.
     */
    companion object {
        public val instance0 : DispatchLambda5 = DispatchLambda5(0);
        public val instance1 : DispatchLambda5 = DispatchLambda5(1);
        public val instance2 : DispatchLambda5 = DispatchLambda5(2);
        public val instance3 : DispatchLambda5 = DispatchLambda5(3);
        public val instance4 : DispatchLambda5 = DispatchLambda5(4);
        public val instance5 : DispatchLambda5 = DispatchLambda5(5);
        public val instance6 : DispatchLambda5 = DispatchLambda5(6);
        public val instance7 : DispatchLambda5 = DispatchLambda5(7);
        public val instance8 : DispatchLambda5 = DispatchLambda5(8);
        public val instance9 : DispatchLambda5 = DispatchLambda5(9);
        public val instance10 : DispatchLambda5 = DispatchLambda5(10);
        public val instance11 : DispatchLambda5 = DispatchLambda5(11);
        public val instance12 : DispatchLambda5 = DispatchLambda5(12);
        public val instance13 : DispatchLambda5 = DispatchLambda5(13);
        public val instance14 : DispatchLambda5 = DispatchLambda5(14);
        public val instance15 : DispatchLambda5 = DispatchLambda5(15);
        public val instance16 : DispatchLambda5 = DispatchLambda5(16);
        public val instance17 : DispatchLambda5 = DispatchLambda5(17);
        public val instance18 : DispatchLambda5 = DispatchLambda5(18);
        public val instance19 : DispatchLambda5 = DispatchLambda5(19);
        public val instance20 : DispatchLambda5 = DispatchLambda5(20);
        public val instance21 : DispatchLambda5 = DispatchLambda5(21);
        public val instance22 : DispatchLambda5 = DispatchLambda5(22);
        public val instance23 : DispatchLambda5 = DispatchLambda5(23);
        public val instance24 : DispatchLambda5 = DispatchLambda5(24);
        public val instance25 : DispatchLambda5 = DispatchLambda5(25);
        public val instance26 : DispatchLambda5 = DispatchLambda5(26);
        public val instance27 : DispatchLambda5 = DispatchLambda5(27);
        public val instance28 : DispatchLambda5 = DispatchLambda5(28);
        public val instance29 : DispatchLambda5 = DispatchLambda5(29);
    }

    /**
     * Chooses the body by kind. Kinds with no matching branch, such as 29 from instance29, fall to
     * else and return true.
     */
    override fun invoke(p0: Any): Any {
        return when(kind) {
            0 -> { // 0
                // The argument must be a Throwable or the cast throws. Nothing else is done with
                // it, and the result is Unit.
                val error: Throwable = p0 as Throwable
                Unit
            }
            1 -> { // 1
                val unit: Unit = p0 as Unit
                unit
            }
            2 -> { // 2
                val it: Plugin = p0 as Plugin
                // Only plugins that are EventPlugin get reset. Any other Plugin passes through and
                // yields Unit.
                val eventPlugin: EventPlugin? = (it as? EventPlugin)
                if (eventPlugin != null) {
                    eventPlugin.reset()
                } else {
                    Unit
                }
            }
            3 -> { // 3
                // Accepts every FocusTargetNode, because the result is always true whatever the
                // node.
                val it: FocusTargetNode = p0 as FocusTargetNode
                true
            }
            4 -> { // 4
                val semanticsNode: SemanticsNode = p0 as SemanticsNode
                // Returns whatever isAccessibilityIgnoredLink reports for this node.
                isAccessibilityIgnoredLink(semanticsNode)
            }
            5 -> { // 5
                val layoutNode: LayoutNode = p0 as LayoutNode
                val semanticsConfiguration: SemanticsConfiguration? = layoutNode.semanticsConfiguration
                // True only when the node has a semantics configuration and that configuration
                // merges its descendants. A node with no configuration gives false.
                semanticsConfiguration != null && semanticsConfiguration.isMergingSemanticsOfDescendants ?: false
            }
            6 -> { // 6
                val layoutNode: LayoutNode = p0 as LayoutNode
                // Tests whether the node chain holds a node of the kind given by this NodeKind
                // mask.
                layoutNode.nodes.has(NodeKind<Any>(8))
            }
            7 -> { // 7
                val layoutNode: LayoutNode = p0 as LayoutNode
                val semanticsConfiguration: SemanticsConfiguration? = layoutNode.semanticsConfiguration
                // Narrows kind 5: the merging configuration must also contain EditableText for the
                // result to be true.
                semanticsConfiguration != null && semanticsConfiguration.isMergingSemanticsOfDescendants && semanticsConfiguration.contains(SemanticsProperties.EditableText)
            }
            8 -> { // 8
                // Any Number is cut to a Byte and then written as two lowercase hex digits. For
                // example 10 gives "0a", and a negative byte such as -1 gives "ff", because the
                // formatter treats bytes as unsigned for x.
                val byte: Byte = (p0 as Number).toByte()
                "%02x".format(byte)
            }
            9 -> { // 9
                val it: SemanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
                // Marks the semantics receiver as a dialog, and the result is that call's return
                // value.
                it.dialog()
            }
            10 -> { // 10
                // The argument must be a Number. It is converted to Long, but the result is Unit
                // either way.
                val long: Long = (p0 as Number).toLong()
                Unit
            }
            11 -> { // 11
                val it: SemanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
                // Marks the semantics receiver as a popup, the counterpart of kind 9.
                it.popup()
            }
            12 -> { // 12
                val it: AndroidStatement = p0 as AndroidStatement
                // Runs the statement and returns the value that execute produces.
                it.execute()
            }
            13 -> { // 13
                // The new content fades in and scales up from 0.92 over 220 ms after a 90 ms
                // delay, while the old content fades out over 90 ms. The new content therefore
                // starts as the old one finishes, at 90 ms, and settles at 310 ms. Kind 15 builds
                // the same transition.
                val animatedContentTransitionScope: AnimatedContentTransitionScope<*> = p0 as AnimatedContentTransitionScope<*>
                (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)) togetherWith fadeOut(tween(90))
            }
            14 -> { // 14
                // Identity: returns the argument without a cast. Kind 16 does the same.
                p0
            }
            15 -> { // 15
                val animatedContentTransitionScope: AnimatedContentTransitionScope<*> = p0 as AnimatedContentTransitionScope<*>
                (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)) togetherWith fadeOut(tween(90))
            }
            16 -> { // 16
                p0
            }
            17 -> { // 17
                // Kinds 17 to 21 check that the argument is a Boolean, throwing if not, and then
                // return it unchanged.
                val boolean: Boolean = p0 as Boolean
                p0
            }
            18 -> { // 18
                val it: Boolean = p0 as Boolean
                p0
            }
            19 -> { // 19
                val it: Boolean = p0 as Boolean
                p0
            }
            20 -> { // 20
                val it: Boolean = p0 as Boolean
                p0
            }
            21 -> { // 21
                val it: Boolean = p0 as Boolean
                p0
            }
            22 -> { // 22
                // Kinds 22 and 23 accept an Animator and return Unit without acting on it.
                val animator: Animator = p0 as Animator
                Unit
            }
            23 -> { // 23
                val animator: Animator = p0 as Animator
                Unit
            }
            24 -> { // 24
                // The list contents are never read. The result is always AnySerializer.
                val it: List<Any> = p0 as List<Any>
                AnySerializer
            }
            25 -> { // 25
                val jsonBuilder: JsonBuilder = p0 as JsonBuilder
                // Replaces the builder's serializers module with one where contextual Any values
                // are encoded and decoded by AnySerializer.
                jsonBuilder.serializersModule = SerializersModule {
                    contextual(Any::class) { AnySerializer }
                }
                Unit
            }
            26 -> { // 26
                val moduleNode: BackwardsCompatNode = p0 as BackwardsCompatNode
                // Kinds 26 and 27 call the named update method on the BackwardsCompatNode and
                // return what it returns.
                moduleNode.onDrawCacheReadsChanged()
            }
            27 -> { // 27
                val moduleNode: BackwardsCompatNode = p0 as BackwardsCompatNode
                moduleNode.updateModifierLocalConsumer()
            }
            28 -> { // 28
                // Kind 28, like else, ignores the argument and returns true.
                true
            }
            else -> true
        }
    }
}
