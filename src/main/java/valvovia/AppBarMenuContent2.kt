/*
 * Each run of the composable body emits one layout node with the Box measure policy aligned
 * top-start. The node holds the caller's content followed by a dropdown menu that is open while
 * menuState.isExpanded is true. The two branches of invoke make the same calls in the same order
 * and differ only in trace key and label and in the variant number given to MenuDismissAction and
 * OverflowMenuContent. The dismiss action is remembered in a composer slot and reused on
 * recomposition.
 */
package valvovia

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.AppBarOverflowState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Signature of the caller's content: it receives the menu state, the composer and the changed
 * flags returned by setModifier below.
 */
typealias AppBarMenuContent2Composable = (AppBarMenuState, Composer, Int) -> Unit

/**
 * Menu content of [androidx.compose.material3.AppBarColumn] (variant 0)
 * and [androidx.compose.material3.AppBarRow] (any other variant).
 */
class AppBarMenuContent2(
    val content: AppBarMenuContent2Composable,
    val menuState: AppBarMenuState,
    val overflowState: AppBarOverflowState,
    val expanded: State<*>,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Variant 0 takes the column path; every other value, for example 1 or 7, takes the row
        // path.
        when (variant) {
            0 -> {
                // The condition groups as (changed and 3) != 2. With changed = 6, 6 and 3 is 2, so
                // the first argument is false and the composer may skip. With changed = 1 it is
                // true and the body runs. The second argument is bit 0 of changed.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1681423992, changed, -1,
                            "androidx.compose.material3.AppBarColumn.<anonymous> (AppBarColumn.kt:71)"
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    // false means the box does not pass its minimum constraints on to its
                    // children.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    // Without an applier no node can be created, so invalidApplier fails here
                    // before any node work starts.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the node group that endNode closes below; the two calls must stay
                    // paired or the composer's groups go out of balance.
                    composer.startReusableNode()
                    // On first composition a new node is built from the constructor; on
                    // recomposition the node already at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    val function = NodeUpdateHelpers.setPolicyAndLocals(
                        companion1, composer1, policy, composer1, currentCompositionLocalMap
                    )
                    // The key hash is written on insertion or when the value remembered in the
                    // slot differs from the current hash; otherwise the write is skipped.
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdateHelpers.updateCompositeKeyHash(
                            currentCompositeKeyHash, composer1, currentCompositeKeyHash, function
                        )
                    }
                    // The value returned by setModifier is passed on to content as its changed
                    // flags.
                    val integer = NodeModifierHelpers.setModifier(companion1, composer1, modifier, 6)
                    val content = this.content
                    val menuState = this.menuState
                    // Runs before endNode, so whatever content emits becomes children of this
                    // node.
                    content.invoke(menuState, composer, integer)
                    val menuExpanded = menuState.isExpanded
                    // Composer.Empty marks an unfilled slot. On first composition a
                    // MenuDismissAction is built and stored, and later recompositions get the same
                    // instance back.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = MenuDismissAction(menuState, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The dropdown is emitted inside the same node after content. Its items come
                    // from an OverflowMenuContent lambda remembered under a fixed key and built
                    // with overflowState, expanded, menuState and variant 0.
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                        menuExpanded, onDismiss as Function0<*>, null, 0L, null, null, null,
                        0L, 0.0f, 0.0f, null,
                        rememberComposableLambda(
                            703704227, true,
                            OverflowMenuContent(overflowState, expanded, menuState, 0), composer, 54
                        ) as Function3<*, *, *, *>,
                        composer, 48, 48, 2044
                    )
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // On the skip path nothing is emitted and this group keeps its earlier output.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Same sequence as the column path; only the trace key and label and the variant 1
                // given to MenuDismissAction and OverflowMenuContent differ.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -815780026, changed, -1,
                            "androidx.compose.material3.AppBarRow.<anonymous> (AppBarRow.kt:73)"
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    val function = NodeUpdateHelpers.setPolicyAndLocals(
                        companion1, composer1, policy, composer1, currentCompositionLocalMap
                    )
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdateHelpers.updateCompositeKeyHash(
                            currentCompositeKeyHash, composer1, currentCompositeKeyHash, function
                        )
                    }
                    val integer = NodeModifierHelpers.setModifier(companion1, composer1, modifier, 6)
                    val content = this.content
                    val menuState = this.menuState
                    content.invoke(menuState, composer, integer)
                    val menuExpanded = menuState.isExpanded
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = MenuDismissAction(menuState, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                        menuExpanded, onDismiss as Function0<*>, null, 0L, null, null, null,
                        0L, 0.0f, 0.0f, null,
                        rememberComposableLambda(
                            1786124721, true,
                            OverflowMenuContent(overflowState, expanded, menuState, 1), composer, 54
                        ) as Function3<*, *, *, *>,
                        composer, 48, 48, 2044
                    )
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
