/*
 * Wraps FlowRouter so callers work only with FeatureScreen values. Each call converts its screens
 * through ScreensFactory and forwards them to the matching router method, so the factory controls
 * what concrete screen each feature opens. Calls that take no screen, plus the browser call, pass
 * straight through.
 */
package gpm.tnt_premier.navigation

import ru.terrakok.cicerone.Screen
import java.io.Serializable

class RouterWrapper(
    val router: FlowRouter,
    val screensFactory: ScreensFactory
) {

    fun navigateTo(featureScreen: FeatureScreen) {
        router.navigateTo(screensFactory.createScreen(featureScreen))
    }

    fun navigateToInBottomBar(featureScreen: FeatureScreen, isRecreate: Boolean = true) {
        router.navigateToInBottomBar(screensFactory.createScreen(featureScreen), isRecreate)
    }

    fun newRootScreen(featureScreen: FeatureScreen) {
        router.newRootScreen(screensFactory.createScreen(featureScreen))
    }

    fun replaceScreen(featureScreen: FeatureScreen) {
        router.replaceScreen(screensFactory.createScreen(featureScreen))
    }

    /**
     * Screens are converted in argument order, so the chain keeps the order of the arguments.
     */
    fun newRootChain(vararg featureScreen: FeatureScreen) {
        val screens: Array<Screen> = featureScreen
            .map { screensFactory.createScreen(it) }
            .toTypedArray()
        router.newRootChain(*screens)
    }

    fun newChain(vararg featureScreen: FeatureScreen) {
        val screens: Array<Screen> = featureScreen
            .map { screensFactory.createScreen(it) }
            .toTypedArray()
        router.newChain(*screens)
    }

    fun backTo(featureScreen: FeatureScreen) {
        router.backTo(screensFactory.createScreen(featureScreen))
    }

    fun finishChain() {
        router.finishChain()
    }

    fun exit() {
        router.exit()
    }

    fun navigateToMarket() {
        router.navigateToMarket()
    }

    fun reorderForwardOrNavigateTo(featureScreen: FeatureScreen) {
        router.reorderForwardOrNavigateTo(screensFactory.createScreen(featureScreen))
    }

    fun restartApp(featureScreen: FeatureScreen) {
        router.restartApp(screensFactory.createScreen(featureScreen))
    }

    /**
     * preventDuplicate defaults to false, so repeated calls with the same tag stack dialogs.
     */
    fun openDialog(featureScreen: FeatureScreen, tag: String, preventDuplicate: Boolean = false) {
        router.openDialog(screensFactory.createScreen(featureScreen), tag, preventDuplicate)
    }

    fun closeDialog(tag: String) {
        router.closeDialog(tag)
    }

    /**
     * The browser screen is not converted, because the navigator reads its url and toolbar colour
     * directly.
     */
    fun navigateToBrowser(screen: FeatureScreen.BrowserFeatureScreen) {
        router.navigateToBrowser(screen)
    }

    /**
     * By default an existing child in containerId is kept rather than replaced.
     */
    fun setChildFragment(featureScreen: FeatureScreen, containerId: Int, isNeedReplace: Boolean = false) {
        router.setChildFragment(screensFactory.createScreen(featureScreen), containerId, isNeedReplace)
    }

    fun navigateToForResult(featureScreen: FeatureScreen, requestCode: Int) {
        router.navigateToForResult(screensFactory.createScreen(featureScreen), requestCode)
    }

    /**
     * Both values default to null, giving a plain RESULT_OK finish.
     */
    fun exitWithResultOk(resultName: String? = null, result: Serializable? = null) {
        router.exitWithResultOk(resultName, result)
    }
}
