/*
 * A function object that takes a Fragment and does nothing.
 */
package valvovia

import androidx.fragment.app.Fragment

object NoOpFragmentLambda : Function1<Fragment, Unit> {
    override fun invoke(fragment: Fragment) = Unit
}
