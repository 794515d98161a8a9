package valvovia

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.FragmentState

/**
 * Factory that wraps a holder of a fragment's nullable saved state into a FragmentState.
 */
object FragmentStateFactory : Function1<MutableState<Fragment.SavedState?>, FragmentState> {
    override fun invoke(state: MutableState<Fragment.SavedState?>): FragmentState {
        return FragmentState(state)
    }
}
