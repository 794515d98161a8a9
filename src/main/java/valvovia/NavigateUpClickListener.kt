/*
 * Click listener that asks NavigationUI to navigate up, using a NavController and an
 * AppBarConfiguration it holds.
 */
package valvovia

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class NavigateUpClickListener(
    private val navController: NavController,
    private val configuration: AppBarConfiguration,
    private val caseId: Int,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (caseId) {
            // The Boolean result of navigateUp is dropped, so nothing reports whether navigation
            // happened.
            0 -> NavigationUI.navigateUp(this.navController, this.configuration)
            else -> NavigationUI.navigateUp(this.navController, this.configuration)
        }
    }
}
