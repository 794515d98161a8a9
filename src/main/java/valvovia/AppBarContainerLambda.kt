/*
 * Holds the arguments of an app bar container call so it can be run again later with a new
 * Composer: invoke picks one of two container functions by arity and forwards the stored modifier,
 * scroll strategy, toolbar state, content lambda and defaults mask to it.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import me.onebone.toolbar.AppBarContainer
import me.onebone.toolbar.AppbarContainer
import me.onebone.toolbar.CollapsingToolbarState
import me.onebone.toolbar.ScrollStrategy

class AppBarContainerLambda(
    val captured1: Modifier,
    val captured2: ScrollStrategy,
    val captured3: CollapsingToolbarState,
    val captured4: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int,
    val arity: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is not used; changed always gets its lowest bit set, so with changed = 4
     * either branch receives 5.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (arity) {
            0 -> AppBarContainer(
                captured1,
                captured2,
                captured3,
                captured4,
                composer,
                changed or 1,
                defaults
            )
            else -> AppbarContainer(
                captured1,
                captured2,
                captured3,
                captured4,
                composer,
                changed or 1,
                defaults
            )
        }
    }
}
