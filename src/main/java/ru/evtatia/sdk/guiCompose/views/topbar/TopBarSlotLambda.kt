/*
 * Supplies six fixed row-content objects that draw nothing, which ComposableSingletonsTopBar wraps
 * as empty slot content.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content; the index tells the slots apart.
internal class TopBarSlotLambda(val index: Int) : @Composable RowScope.() -> Unit {
    /**
     * This emits no UI and never reads index.
     */
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
    }

    companion object {
        val slot1 = TopBarSlotLambda(0)
        val slot2 = TopBarSlotLambda(1)
        val slot3 = TopBarSlotLambda(2)
        val slot4 = TopBarSlotLambda(3)
        val slot5 = TopBarSlotLambda(4)
        val slot6 = TopBarSlotLambda(5)
    }
}
