package valvovia

import androidx.compose.material.BottomDrawerState
import kotlinx.coroutines.CoroutineScope

// Closes the bottom drawer; both kinds do the same.
class DrawerCloseCoroutine(val drawerState: BottomDrawerState, val kind: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Both kinds close the drawer. The call suspends until closing finishes.
        when (kind) {
            0 -> drawerState.close()
            else -> drawerState.close()
        }
    }
}
