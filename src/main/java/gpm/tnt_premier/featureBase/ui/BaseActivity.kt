/*
 * Common activity base that injects dependencies, sets the content layout and binds the Cicerone
 * navigator to navigatorHolder between onResumeFragments and onPause. It forwards back presses to
 * the first fragment when that fragment handles them. It can lock portrait orientation and apply
 * FLAG_SECURE. It also reports keyboard show and hide to registered listeners by comparing visible
 * window heights, keeping the global layout listener attached only while at least one listener is
 * registered.
 */
package gpm.tnt_premier.featureBase.ui

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.WindowManager
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.injector.DependenciesInjector
import gpm.tnt_premier.featureBase.moxy.MvpAppCompatActivity
import gpm.tnt_premier.featureBase.ui.extensions.bool
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityListener
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityProvider
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder

abstract class BaseActivity: MvpAppCompatActivity(),DependenciesInjector,KeyboardVisibilityProvider {

    companion object {
        /**
         * Smallest height change in pixels counted as the keyboard appearing or disappearing;
         * smaller changes notify nothing.
         */
        val MIN_KEYBOARD_HEIGHT_PX = 150
    }

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * The content view set in onCreate; the default holds a single fragmentContainer.
     */
    protected open val layout: Int = R.layout.activity_single_fragment

    /**
     * Attached to navigatorHolder while the activity is resumed.
     */
    protected abstract fun getNavigator(): Navigator

    private val keyboardVisibilityListeners = ArrayList<KeyboardVisibilityListener>()

    // Detects keyboard show/hide by changes of the visible window height
    private val keyboardListener = object: ViewTreeObserver.OnGlobalLayoutListener {
        private var lastHeight = 0
        private val visibleFrame = Rect()

        override fun onGlobalLayout() {
            val decorView = window.decorView
            decorView.getWindowVisibleDisplayFrame(visibleFrame)
            val height = visibleFrame.height()
            // lastHeight is zero before the first layout pass, so that pass only records a
            // baseline.
            if (lastHeight != 0) {
                // Example: a height of 1800 px followed by 1000 px is a drop of 800, which is more
                // than 150, so showKeyboard fires; a drop of 100 px is ignored.
                if (lastHeight > height + MIN_KEYBOARD_HEIGHT_PX) {
                    keyboardVisibilityListeners.forEach { it.showKeyboard() }
                } else if (lastHeight + MIN_KEYBOARD_HEIGHT_PX < height) {
                    keyboardVisibilityListeners.forEach { it.hideKeyboard() }
                }
            }
            // Updated on every pass, including ignored ones, so a resize made in steps of under
            // 150 px each never fires.
            lastHeight = height
        }
    }

    override fun addKeyboardVisibilityListener(listener: KeyboardVisibilityListener) {
        // The layout listener is added only on the first registration, so it is attached once
        // however many listeners exist.
        if (keyboardVisibilityListeners.size==0) {
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
        keyboardVisibilityListeners.add(listener)
    }

    override fun removeKeyboardVisibilityListener(listener: KeyboardVisibilityListener) {
        keyboardVisibilityListeners.remove(listener)
        // Once the list is empty the layout listener is detached; removing an unknown listener
        // from an empty list detaches it again.
        if (keyboardVisibilityListeners.size==0) {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only the first fragment in the manager is asked; if it is not an OnBackPressedListener,
        // default back handling runs.
        val fragment = supportFragmentManager.fragments.firstOrNull() as? OnBackPressedListener
        fragment?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigatorHolder and other injected fields are
        // set before any lifecycle code in super runs.
        inject(this, listOf("activity scope"))
        super.onCreate(savedInstanceState)
        setContentView(layout)
        initUi(savedInstanceState)
        initUx(savedInstanceState)
        // Portrait is forced only when the subclass allows forcing and the resource disallows
        // landscape; otherwise requestedOrientation is left unchanged.
        if (shouldForceOrientation && !bool(R.bool.orientation_landscape_allowed)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDestroy() {
        // FLAG_SECURE is set in onResume and cleared only here, only when both the subclass and
        // the resource enable it, so it stays on while the screen is paused and shown in recents.
        if (shouldEnableSecure) {
            if (resources.getBoolean(R.bool.screen_security_enabled)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        super.onDestroy()
        // Detaches the keyboard layout listener even if keyboard listeners are still registered.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onPause() {
        // Without a navigator, commands from navigatorHolder are not sent to this activity while
        // it is paused.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set in onResumeFragments, after fragments have resumed, rather than in onResume.
        navigatorHolder.setNavigator(getNavigator())
    }

    override fun onResume() {
        // Both the subclass switch and the resource must be true; if either is false, the window
        // flags are left untouched.
        if (shouldEnableSecure) {
            if (resources.getBoolean(R.bool.screen_security_enabled)) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        super.onResume()
    }

    /**
     * Called from onCreate after setContentView, with initUi running before initUx.
     */
    protected open fun initUi(savedInstanceState: Bundle?) {

    }

    protected open fun initUx(savedInstanceState: Bundle?) {

    }

    protected open val shouldEnableSecure: Boolean
        get() = false

    /**
     * Defaults to true; a subclass overrides it with false to keep portrait from being forced.
     */
    protected open val shouldForceOrientation: Boolean = true
}
