/*
 * Hosts the main screen and handles deeplinks carried in a serializable MainActivityBundle stored
 * in the "BUNDLE" extra. consumeBundleIntent runs before super.onCreate and on every new intent.
 * It passes deeplinks to the ActivityNavigator and rewrites the extra without them.
 * onContentCreated then builds MainFragment from whatever bundle is left. Back presses either go
 * to enabled dispatcher callbacks or open an exit dialog, whose result comes back through the
 * "ExitDialogKey" listener. Every TooltipCallback method is forwarded to an injected delegate.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import gpm.tnt_premier.R
import java.io.Serializable
import valvovia.activitylisteners.ExitDialogResultListener
import valvovia.activitynavigation.ActivityNavigator
import valvovia.appstate.AppStateProvider
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.deeplinks.AssemblyDeeplinkParams
import valvovia.di.Injector
import valvovia.navigation.Navigator
import valvovia.navigation.NavigatorOwner
import valvovia.screenargs.ScreenArgs
import valvovia.screenbindings.ContainerBinding
import valvovia.screenhelpers.ActivityHelper
import valvovia.screens.ExitDialogFragment
import valvovia.screenselection.PreselectedScreen
import valvovia.statemaps.StateMap
import valvovia.tooltipdata.TooltipData
import valvovia.tooltips.TooltipCallback
import one.premier.presentationlayer.fragments.MainFragment

class MainActivity : BaseBindingActivity(), NavigatorOwner, TooltipCallback {

    companion object {
        /**
         * Looked up from the Injector on the first createIntent call and reused after that, which
         * is why createIntent needs no Context parameter.
         */
        private val contextProvider = lazy { Injector.get(Context::class.java, null) }

        fun createIntent(bundle: MainActivityBundle?): Intent {
            return Intent(contextProvider.value, MainActivity::class.java).putExtra(
                "BUNDLE",
                bundle
            ).apply {
                // If a MainActivity is already in the task, activities above it are cleared. An
                // intent delivered to a running instance arrives through onNewIntent.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    private val activityHelper = ActivityHelper()
    /**
     * The AppStateProvider is looked up only when isStateActive is first called.
     */
    private val featureLazy = lazy { Injector.get(AppStateProvider::class.java, null) }
    /**
     * Fetched from the Injector when the activity object is constructed; each tooltip method at
     * the bottom of the class forwards to it.
     */
    private val pageControlDelegate: TooltipCallback = Injector.get(TooltipCallback::class.java, null)
    private val navigator = ActivityNavigator(this)
    override fun getNavigator(): Navigator = navigator

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = ContainerBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate so the deeplink has already gone to the navigator, and the
        // "BUNDLE" extra no longer holds it, when onContentCreated reads the bundle.
        consumeBundleIntent()
        super.onCreate(savedInstanceState)
        // Works with onBackPressed: results set under "ExitDialogKey" go to
        // ExitDialogResultListener, which is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "ExitDialogKey",
            this,
            ExitDialogResultListener(this)
        )
        activityHelper.attach(this)

        pageControlDelegate.attach(this)
    }

    override fun onContentCreated(savedInstanceState: Bundle?) {
        // On recreation nothing is added and the extra is kept.
        if (savedInstanceState != null) return

        val bundle: MainActivityBundle? =
            IntentCompat.getSerializableExtra(intent, "BUNDLE", MainActivityBundle::class.java)

        // With no bundle, no fragment is added and the container stays empty.
        val fragment = if (bundle != null) {
            MainFragment().apply {
                MainFragment.applyBundle(this, bundle)
            }
        } else {
            null
        }

        if (fragment != null) {
            supportFragmentManager.p().apply {
                m(R.id.container, fragment, null)
                i()
            }
        }
        // The extra is cleared once applied, so later reads of this intent find no bundle.
        intent.removeExtra("BUNDLE")
    }

    override fun isStateActive(): Boolean = featureLazy.value.isActive()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced first so consumeBundleIntent reads the newly delivered extras
        // rather than the launch extras.
        setIntent(intent)
        consumeBundleIntent()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If any callback is enabled, normal dispatching handles back. Otherwise this method only
        // shows ExitDialogFragment and does not close the activity.
        when (onBackPressedDispatcher.hasEnabledCallbacks()) {
            true -> super.onBackPressed()
            false -> {
                ExitDialogFragment().show(supportFragmentManager, "ExitDialogFragment")
            }
        }
    }

    private fun consumeBundleIntent() {
        val bundle: MainActivityBundle? =
            IntentCompat.getSerializableExtra(intent, "BUNDLE", MainActivityBundle::class.java)
        val deeplinkParams = bundle?.deeplinkParams
        if (deeplinkParams != null) {
            // MainScreen params are not sent to the navigator, but the clearing below still
            // applies to them, so any non-null deeplink is removed from the extra after this pass.
            if (deeplinkParams !is AssemblyDeeplinkParams.MainScreen) {
                navigator.openDeeplink(deeplinkParams)
            }

            // The deeplink is dropped from the stored bundle so it is handled only once
            intent.putExtra(
                "BUNDLE",
                IntentCompat.getSerializableExtra(intent, "BUNDLE", MainActivityBundle::class.java)
                    ?.copy(
                        deeplinkParams = null
                    )
            )
        }
    }

    /**
     * Serializable so it can be carried as an intent extra. Every field defaults to null. The copy
     * call in consumeBundleIntent keeps preselectedScreen and args and clears only deeplinkParams.
     */
    data class MainActivityBundle(
        val preselectedScreen: PreselectedScreen? = null,
        val args: ScreenArgs? = null,
        val deeplinkParams: AssemblyDeeplinkParams? = null
    ) : Serializable

    override fun hideTooltip(pageControl: String) {
        pageControlDelegate.hideTooltip(pageControl)
    }

    override fun getTooltips(): StateMap<String, TooltipData> = pageControlDelegate.getTooltips()

    override fun getTooltip(s: String): TooltipData = pageControlDelegate.getTooltip(s)

    override fun attach(activity: FragmentActivity) {
        pageControlDelegate.attach(activity)
    }

    override fun showTooltip(pageControl: String, tooltip: TooltipData) {
        pageControlDelegate.showTooltip(pageControl, tooltip)
    }

    override fun hideAllTooltips() {
        pageControlDelegate.hideAllTooltips()
    }

    override fun createTooltipView(activity: FragmentActivity, pageControl: String, index: Int): View =
        pageControlDelegate.createTooltipView(activity, pageControl, index)
}
