package gpm.tnt_premier.handheld.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ActivityMainBinding
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.handheld.presentationlayer.navigation.SimpleNavigator
import gpm.tnt_premier.handheld.presentationlayer.navigation.SystemBarsPaddingTuner
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import gpm.tnt_premier.objects.tab.TabArgs
import java.io.Serializable
import javax.inject.Inject
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.pages.Screen
import one.premier.handheld.vpn.regulation.VpnRegulationObserver
import org.koin.java.KoinJavaComponent
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick
import valvovia.MainActivityProvider

/**
 * Root screen of the handheld app: hosts MainFragment (bottom navigation and tabs) in R.id.content.
 * The target tab, its args and a deep link travel as intent extras and are read and removed by the
 * bottom navigation listener.
 */
class MainActivity : AbstractActivity(), AppNavigationOwner<INavigatorMobile>, SystemBarsPaddingTuner,
    OnboardingTooltipViewDelegate by KoinJavaComponent.get(OnboardingTooltipViewDelegate::class.java) {

    /**
     * A screen that can handle the deep link carried by a new intent of this activity.
     */
    interface IDeepLinkHandler {
        fun handleDeepLink()
    }

    companion object {
        private const val EXTRA_TARGET_TAB_ID = "extra_target_tab_id"
        private const val EXTRA_TARGET_TAB_ARGS = "extra_target_tab_args"
        private const val EXTRA_DEEP_LINK_PARAMS = "DEEP_LINK_PARAMS"

        /**
         * The screen's path names the target tab; a null screen keeps the current one.
         */
        fun newIntent(
            context: Context,
            screen: Screen? = null,
            screenArgs: ScreenNavArgs? = null,
            deepLinkParams: DeepLinkParams? = null,
        ): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TARGET_TAB_ID, screen?.path)
                .putExtra(EXTRA_TARGET_TAB_ARGS, screenArgs)
                .putExtra(EXTRA_DEEP_LINK_PARAMS, deepLinkParams)

        /**
         * Starts MainActivity as the only activity of a new task.
         */
        fun newRootIntent(context: Context, deepLinkParams: DeepLinkParams? = null): Intent =
            newIntent(context, deepLinkParams = deepLinkParams)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        fun newInstance(context: Context, targetTabId: Int, args: TabArgs? = null): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TARGET_TAB_ID, targetTabId)
                .putExtra(EXTRA_TARGET_TAB_ARGS, args)

        /**
         * The tab of [screenId] (a screen's path) and the deep link [args] that the main screen
         * opens there.
         */
        fun newInstance(context: Context, screenId: String, args: Serializable? = null): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TARGET_TAB_ID, screenId)
                .putExtra(EXTRA_DEEP_LINK_PARAMS, args)
    }

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    val vpnStateFeatureLazy: Lazy<VpnStateFeature> = KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    val regulationCheckFeatureLazy: Lazy<RegulationCheckFeature> = KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    private val appRouter: DownloadsAppScreenRouter by KoinJavaComponent.getKoin().inject()
    private val snackbarManager: SnackbarManager by KoinJavaComponent.getKoin().inject()

    private val bindingLazy: Lazy<Any> = lazy(MainActivityProvider(this, 0))
    val mainFragmentLazy: Lazy<Any> = lazy(MainActivityProvider(this, 1))
    private val appNavigatorLazy: Lazy<Any> = lazy(MainActivityProvider(this, 2))
    private val deepLinkHandlerLazy: Lazy<Any> = lazy(MainActivityProvider(this, 3))
    private val vpnRegulationObserverLazy: Lazy<Any> = lazy(MainActivityProvider(this, 4))

    private val binding: ActivityMainBinding
        get() = bindingLazy.value as ActivityMainBinding

    override val appNavigator: INavigatorMobile
        get() = appNavigatorLazy.value as INavigatorMobile

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope("app scope"))
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The onboarding tooltips that the tabs ask for show over the screen, in tooltipComposeView.
        initOnboardingTooltip(this)
        (vpnRegulationObserverLazy.value as VpnRegulationObserver).bind()
        // The screens that the content card's downloads ask for (sign-in, subscription, PIN) show here, as in ContentActivity.
        appRouter.attachToActivity(this, R.id.content)
        // The messages (snackbars) asked for over the main screen are drawn here, as in ContentActivity.
        snackbarManager.observe(binding.root, this)

        // After recreation the fragment manager restores MainFragment under its tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, mainFragmentLazy.value as androidx.fragment.app.Fragment, "MainFragment")
                .commitNow()
        }
    }

    // The screens that the tabs open through the activity's navigator (the TV tab's downloads) take
    // the main screen's place, above it on the back stack.
    override fun createNavigator(): AbstractNavigator {
        return SimpleNavigator(supportFragmentManager, R.id.content)
    }

    override fun onResume() {
        super.onResume()
        // The router's back closes the screen opened above the tabs as the program's navigator
        // does (its moveBack, on the main screen's own back stack); only with nothing to close
        // does it finish the activity.
        navigatorHolder.setNavigator(object : FlowNavigator(this@MainActivity, R.id.content) {
            override fun activityBack() {
                if (!appNavigator.moveBack()) super.activityBack()
            }
        })
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * The new intent replaces the old one, so its target tab and deep link are what the main screen
     * reads next.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (deepLinkHandlerLazy.value as IDeepLinkHandler).handleDeepLink()
    }

    override fun setSystemBarsPadding(addTopPadding: Boolean, addBottomPadding: Boolean) {
        val root = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                if (addTopPadding) bars.top else 0,
                view.paddingRight,
                if (addBottomPadding) bars.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }
}
