package valvovia

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.FragmentState

/**
 * Factory that wraps a holder of a nullable fragment into a FragmentState.
 */
object FragmentStateFactory : Function1<MutableState<Fragment?>, FragmentState> {
    override fun invoke(state: MutableState<Fragment?>): FragmentState {
        return FragmentState(state)
    }
}
