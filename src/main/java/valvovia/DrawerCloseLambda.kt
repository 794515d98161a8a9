/*
 * Closes the held DrawerState, suspending until close() completes; the variant and the
 * CoroutineScope argument do not change what happens.
 */
package valvovia

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerCloseLambda(
    @JvmField val drawerState: DrawerState,
    @JvmField val variant: Int
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        // Both variants close the drawer.
        when (variant) {
            0 -> drawerState.close()
            else -> drawerState.close()
        }
    }
}
