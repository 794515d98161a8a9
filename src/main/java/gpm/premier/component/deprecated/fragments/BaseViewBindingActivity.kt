/*
 * Base activity that builds its view binding in onCreate, sets the binding's root as content, then
 * calls initUi and then initUx with the saved state.
 */
package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import gpm.premier.component.presentationlayer.navigation.FragmentLifecycleCallback
import gpm.tnt_premier.uikit.R

abstract class BaseViewBindingActivity<BINDER : ViewBinding> : FragmentActivity() {

    var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER
    protected open fun initUi(savedInstanceState: Bundle?) = Unit
    protected open fun initUx(savedInstanceState: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place before any view is
        // inflated.
        setTheme(R.style.AppKit_Theme_Common)
        // When this resource flag is true, the window draws behind the system bars and layouts
        // must handle insets.
        if (resources.getBoolean(gpm.premier.component.deprecated.R.bool.app_fits_system_windows)) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)
        // Passing true also registers the callback for nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleCallback(), true)
        val inflater = layoutInflater
        binder = createViewBinder(inflater)
        setContentView(requireBinder().root)
        initUi(savedInstanceState)
        initUx(savedInstanceState)
    }

    /**
     * Throws if called before onCreate has assigned binder.
     */
    fun requireBinder(): BINDER = binder!!

}
