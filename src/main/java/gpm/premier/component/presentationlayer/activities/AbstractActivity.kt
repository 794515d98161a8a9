/*
 * Base activity that applies the theme, orientation and window-inset settings before the
 * superclass builds anything. It saves the DeepLinkManager's two flags in the instance Bundle and
 * restores them on the next onCreate. Code holding this Context can get a navigator by asking for
 * the "AbstractNavigator" service. Launching another activity makes the window ignore touches
 * until this activity resumes again.
 */
package gpm.premier.component.presentationlayer.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.FragmentLifecycleCallback
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.uikit.R
import org.koin.java.KoinJavaComponent

/**
 * onSaveInstanceState writes these keys and onCreate reads them back, so both sides must use the
 * same strings.
 */
private const val KEY_IS_LAUNCHED_BY_DEEPLINK = "isLaunchedByDeepLink"
private const val KEY_IS_AUTH_BY_DEEPLINK = "isAuthRequestedByDeepLink"

abstract class AbstractActivity : AppCompatActivity() {

    /**
     * Called before super.onCreate, since setTheme has to run before any views exist; subclasses
     * override it to use another style.
     */
    open fun applyTheme() {
        setTheme(R.style.AppKit_Theme_Common)
    }

    /**
     * The orientation comes from a resource, so it can vary by qualifier. It is assigned only when
     * the strategy is enabled and the value differs from the current request. Any failure, such as
     * a missing resource, is printed and otherwise ignored.
     */
    fun applyOrientationStrategy() {
        try {
            val orientationStrategy =
                this.resources.getInteger(gpm.premier.component.R.integer.content_orientation_strategy)
            if (this.orientationStrategyEnabled() && this.requestedOrientation != orientationStrategy) {
                this.requestedOrientation = orientationStrategy
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    open fun orientationStrategyEnabled(): Boolean {
        return true
    }

    open fun createNavigator(): AbstractNavigator {
        return object : AbstractNavigator(this@AbstractActivity.supportFragmentManager, View.NO_ID) {}
    }

    override fun getSystemService(name: String): Any? {
        // Any other name goes to the platform's own lookup.
        if (name == "AbstractNavigator") {
            return this.navigator
        } else {
            return super.getSystemService(name)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.applyOrientationStrategy()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.applyTheme()
        this.applyOrientationStrategy()

        if (resources.getBoolean(gpm.premier.component.R.bool.app_fits_system_windows)) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // The flags are restored before super.onCreate, so they are set before fragments are
        // recreated there. On a fresh start the manager keeps its own values.
        if (savedInstanceState != null) {
            this.deepLinkManager.value.isAppLaunchedByDeepLink =
                savedInstanceState.getBoolean(KEY_IS_LAUNCHED_BY_DEEPLINK, false)
            this.deepLinkManager.value.isAuthRequestedByDeepLink =
                savedInstanceState.getBoolean(KEY_IS_AUTH_BY_DEEPLINK, false)
        }

        // Passing true also covers child fragments at any depth.
        this.supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentLifecycleCallback(),
            true
        )
        super.onCreate(savedInstanceState)
    }

    @Suppress("RedundantOverride")
    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        this.applyOrientationStrategy()
        // Lifts the touch block set by startActivity or startActivityForResult once this activity
        // is back in front.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_LAUNCHED_BY_DEEPLINK, this.deepLinkManager.value.isAppLaunchedByDeepLink)
        outState.putBoolean(KEY_IS_AUTH_BY_DEEPLINK, this.deepLinkManager.value.isAuthRequestedByDeepLink)
    }

    public override fun onStart() {
        super.onStart()
        val window = this.window
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // false asks for light bar icons, which suit a dark bar background.
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
        this.applyOrientationStrategy()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Blocks touches while the launch is in flight. If the launch throws, the block is lifted
        // before rethrowing, or the window would stay untouchable.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        try {
            super.startActivity(intent, options)
        } catch (t: Throwable) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            throw t
        }
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        try {
            super.startActivityForResult(intent, requestCode, options)
        } catch (t: Throwable) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            throw t
        }
    }

    @JvmField
    val deepLinkManager: Lazy<DeepLinkManager> =
        KoinJavaComponent.getKoin().inject()

    /**
     * Each read calls createNavigator again and gets a new instance.
     */
    val navigator: AbstractNavigator
        get() = this.createNavigator()
}
