/*
 * Extends the Cicerone Router with app-specific entry points, each of which builds one custom
 * command and passes it to executeCommands. FlowNavigator receives these commands and carries them
 * out.
 */
package gpm.tnt_premier.navigation

import gpm.tnt_premier.navigation.command.FinishWithResult
import gpm.tnt_premier.navigation.command.ForwardForResult
import gpm.tnt_premier.navigation.command.HideDialog
import gpm.tnt_premier.navigation.command.NewRootAppScreen
import gpm.tnt_premier.navigation.command.OpenBottomBarFragment
import gpm.tnt_premier.navigation.command.OpenPlayMarket
import gpm.tnt_premier.navigation.command.OpenTabBrowser
import gpm.tnt_premier.navigation.command.ReorderOrForward
import gpm.tnt_premier.navigation.command.SetChildFragment
import gpm.tnt_premier.navigation.command.ShowDialog
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import java.io.Serializable

class FlowRouter : Router() {
    /**
     * With the default isRecreate of true, selecting the tab that is already shown rebuilds its
     * fragment.
     */
    fun navigateToInBottomBar(screen: Screen, isRecreate: Boolean = true) {
        executeCommands(OpenBottomBarFragment(screen, isRecreate))
    }

    fun navigateToMarket() {
        executeCommands(OpenPlayMarket())
    }

    fun reorderForwardOrNavigateTo(screen: Screen) {
        executeCommands(ReorderOrForward(screen))
    }

    fun restartApp(screen: Screen) {
        executeCommands(NewRootAppScreen(screen))
    }

    /**
     * preventDuplicate makes the navigator skip the dialog when a fragment with this tag already
     * exists.
     */
    fun openDialog(screen: Screen, tag: String, preventDuplicate: Boolean) {
        executeCommands(ShowDialog(screen, tag, preventDuplicate))
    }

    fun closeDialog(tag: String) {
        executeCommands(HideDialog(tag))
    }

    fun navigateToBrowser(screen: FeatureScreen.BrowserFeatureScreen) {
        executeCommands(OpenTabBrowser(screen))
    }

    /**
     * isNeedReplace false only fills containerId when it holds no fragment.
     */
    fun setChildFragment(screen: Screen, containerId: Int, isNeedReplace: Boolean) {
        executeCommands(SetChildFragment(screen, containerId, isNeedReplace))
    }

    fun navigateToForResult(screen: Screen, requestCode: Int) {
        executeCommands(ForwardForResult(screen, requestCode))
    }

    /**
     * The navigator sets RESULT_OK with this single extra and then finishes the activity.
     */
    fun exitWithResultOk(resultName: String?, result: Serializable?) {
        executeCommands(FinishWithResult(resultName, result))
    }
}
