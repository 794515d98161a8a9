/*
 * Emits the bottom navigation bar as one row layout node. The row is full width, padded by the
 * given window insets, given a minimum height chosen by compact and marked as a selectable group.
 * It is laid out with the given horizontal arrangement and top alignment. The caller's content
 * runs inside that node with RowScopeInstance as its scope, so its items become the row's
 * children.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.BottomNavHeight
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.BottomNavTallHeight

/** Row content of the bottom navigation bar. */
class BottomNavigationContent(
    val insets: WindowInsets,
    val compact: Boolean,
    val horizontalArrangement: Arrangement.Horizontal,
    val content: Function3<RowScope, Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val defaultHeight = BottomNavHeight
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -61900638,
                    changed,
                    -1,
                    "one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.PremierBottomNavigation.<anonymous> (PremierBottomNavigation.kt:41)"
                )
            }
            // Insets padding comes before the minimum height, so the minimum applies to the space
            // inside the insets. compact = true uses BottomNavHeight and false uses
            // BottomNavTallHeight.
            val modifier = Modifier.fillMaxWidth()
                .windowInsetsPadding(insets)
                .defaultMinSize(minHeight = if (compact) BottomNavHeight else BottomNavTallHeight)
                .selectableGroup()
            val top = Alignment.Top
            val policy = rowMeasurePolicy(horizontalArrangement, top, composer, 0)
            // The composite key hash code is folded to an Int with hashCode before it is stored on
            // the node.
            val hashCode = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = composer.materializeModifier(modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            // Opens the node group that endNode closes. On first composition the node is created;
            // after that it is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = Updater.constructor_impl(composer)
            // Measure policy and composition locals are written before the modifier. The modifier
            // is then set together with the key hash, through the setter that
            // setKeyHashForModifier returns.
            NodePolicyHelpers.applyPolicyAndLocals(companion, composer1, policy, composer1, currentCompositionLocalMap)
            Updater.set_impl_2(
                composer1,
                modifier1,
                NodeUpdateHelpers.setKeyHashForModifier(companion, composer1, hashCode, composer1)
            )
            val instance = RowScopeInstance
            val integer = 6
            // Runs between startReusableNode and endNode, so the items are placed by the row
            // policy.
            content.invoke(instance, composer, integer)
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When the composer can skip, the row and its items keep their earlier output.
            composer.skipToGroupEnd()
        }
    }
}
