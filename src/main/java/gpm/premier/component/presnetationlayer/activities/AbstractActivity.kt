/*
 * Base activity that prepares each screen around the platform lifecycle: it sets the theme and
 * requested orientation before super.onCreate, and reapplies orientation in onStart and onResume.
 * It also sets status and navigation bar appearance. Two DeepLinkManager flags are written to the
 * saved-state bundle and read back on recreation. Activity launches block touches until onResume
 * clears the flag, or until the launch throws. Other components can look up the navigator by name
 * through getSystemService. Subclasses may override isChildProfile, createNavigator, getRootView
 * and the theme or orientation hooks.
 */
package gpm.premier.component.presnetationlayer.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import gpm.premier.component.R
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import valvovia.orientation.OrientationSupplier
import one.premier.base.injector.Injector

abstract class AbstractActivity: AppCompatActivity() {
    /**
     * Computed once on first read by calling OrientationSupplier with this activity, then kept
     * fixed for the activity's lifetime.
     */
    private val orientation: Int by lazy(OrientationSupplier(this, 5))

    /**
     * Resolved through Injector on first access and shared by onCreate and onSaveInstanceState.
     */
    private val deepLinkManager: DeepLinkManager by lazy { Injector.inject(null, DeepLinkManager::class.java) }

    /**
     * Null by default. Theme, background and system-bar code treat null the same as false.
     */
    open val isChildProfile: Boolean?
        get() {
            return null
        }

    /**
     * Each read calls createNavigator, so the default returns a new navigator every time.
     */
    protected val navigator: AbstractNavigator
        get() = createNavigator()

    protected open fun orientationStrategyEnabled(): Boolean {
        return true
    }

    protected open fun createNavigator(): AbstractNavigator {
        // Default navigator bound to the support fragment manager; subclasses override it to
        // supply their own.
        return object: AbstractNavigator(supportFragmentManager, -1) {}
    }

    open fun getRootView(): View? {
        return null
    }

    /**
     * Lets code holding only a Context fetch the navigator with the name "AbstractNavigator"; all
     * other names go to the platform.
     */
    override fun getSystemService(name: String): Any? {
        return when(name) {
            "AbstractNavigator" -> { navigator }
            else -> { super.getSystemService(name) }
        }
    }

    /**
     * The theme and orientation are applied before super.onCreate, so views created during
     * super.onCreate already use them.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        applyTheme()
        applyOrientation()

        // When the resource is true, content draws behind the system bars and must handle insets
        // itself.
        val systemBars = resources.getBoolean(R.bool.app_fits_system_windows)
        if (systemBars) { WindowCompat.setDecorFitsSystemWindows(window, false) }

        // Runs only on recreation. On a first launch the bundle is null, and the manager keeps its
        // current flags.
        savedInstanceState?.let {
            deepLinkManager.isAppLaunchedByDeepLink = it.getBoolean("isLaunchedByDeepLink", false)
            deepLinkManager.isAuthRequestedByDeepLink = it.getBoolean("isAuthRequestedByDeepLink", false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied here as well as in onCreate and onStart. Clearing the flag ends the touch
        // block set by startActivity.
        applyOrientation()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("isLaunchedByDeepLink", deepLinkManager.isAppLaunchedByDeepLink)
        outState.putBoolean("isAuthRequestedByDeepLink", deepLinkManager.isAuthRequestedByDeepLink)
    }

    override fun onStart() {
        super.onStart()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Light bar icons are used only for a child profile; a null or false value gives dark
            // icons.
            isAppearanceLightStatusBars = isChildProfile ?: false
            // From API 26 the navigation bar icon appearance is set; on older versions the bar
            // gets the fixed color_bg color instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isAppearanceLightNavigationBars = isChildProfile ?: false
            } else {
                window.navigationBarColor = ContextCompat.getColor(this@AbstractActivity, R.color.color_bg)
            }
        }
        applyOrientation()
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Touches stay blocked until onResume clears the flag, or until the start throws.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        try {
            super.startActivity(intent, options)
        } catch (exception: Throwable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            throw exception
        }
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Same guard as startActivity: touches are blocked, and on failure they are unblocked
        // before the exception is rethrown.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        try {
            super.startActivityForResult(intent, requestCode, options)
        } catch (exception: Throwable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            throw exception
        }
    }

    /**
     * The value is written only when it differs from the current request. Any exception is printed
     * and swallowed, so a failure here never aborts onCreate, onStart or onResume.
     */
    private fun applyOrientation() {
        try {
            if (orientationStrategyEnabled() && requestedOrientation != orientation) { requestedOrientation = orientation }
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Only a child profile gets the kids background; otherwise the root view's background is left
     * as it is.
     */
    protected fun applyBackground() {
        if (isChildProfile == true) { setBackground(R.drawable.bg_kids_violet) }
    }

    /**
     * Does nothing while getRootView returns null, which is the default.
     */
    open fun setBackground(@DrawableRes resId: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(this, resId)
        getRootView()?.setBackground(drawable)
    }

    /**
     * A child profile on TV gets the TV kids theme and a child profile elsewhere gets the kids
     * theme; everything else, including null, gets the common theme.
     */
    protected open fun applyTheme() {
        val isChild = isChildProfile == true
        setTheme(
            when {
                isChild && isTv() -> { R.style.AppKit_Theme_Kids_Violet_TV }
                isChild -> { R.style.AppKit_Theme_Kids_Violet }
                else -> { R.style.AppKit_Theme_Common }
            }
        )
    }
}
