/*
 * Provides navigation callbacks bound to one NavHostController and selected by caseId. Case 0 and
 * the fallback configure a NavOptionsBuilder, while cases 1 and 2 open the ConfirmationHelp screen
 * for a SessionType passed as p1.
 */
package ru.evtatia.sdk.two_fa

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ru.evtatia.sdk.two_fa.domain.SessionType

class ConfirmationHelpNavigator(
    val navController: NavHostController,
    val caseId: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                // popUpTo on the graph's own id, made inclusive by NavLambdaDispatcher(9), clears
                // this graph's back stack before navigating.
                builder.popUpTo(navController.graph.id, NavLambdaDispatcher(9) as PopUpToBuilder.() -> Unit)
                Unit
            }
            1 -> {
                val sessionType = p1 as SessionType
                // The route uses the SessionType's string form; for example, a value that prints
                // as SMS gives "ConfirmationHelp/SMS".
                val route = "ConfirmationHelp/$sessionType"
                navController.navigate(route)
                Unit
            }
            2 -> {
                val sessionType = p1 as SessionType
                val route = "ConfirmationHelp/$sessionType"
                navController.navigate(route)
                Unit
            }
            else -> {
                // Same as case 0, except that the inclusive flag is set by
                // NavLambdaDispatcher(10).
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo(navController.graph.id, NavLambdaDispatcher(10) as PopUpToBuilder.() -> Unit)
                Unit
            }
        }
}
