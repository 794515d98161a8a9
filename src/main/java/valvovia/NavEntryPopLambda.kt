/*
 * A zero-argument callback that passes the captured navController, entry and enable flag to c_2.a
 * each time it is invoked.
 */
package valvovia

import androidx.navigation.NavBackStackEntry
import androidx.navigation.c_2

class NavEntryPopLambda(

    private val  navController: c_2,

    private val  entry: NavBackStackEntry,

    private val  enable: Boolean

): Function0<Unit> {

    override fun invoke() {

        c_2.a(navController, entry, enable)

    }

}
