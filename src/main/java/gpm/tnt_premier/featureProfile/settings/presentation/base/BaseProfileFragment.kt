/*
 * Base fragment for profile screens that implements the loader and message calls of the view
 * contract on its own root view. showLoader adds an overlay with the loader_view id, and
 * hideLoader finds it by that id and removes it; messages appear as short toasts.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.base

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.databinding.ViewLoadBinding

abstract class BaseProfileFragment<BINDER : ViewBinding> : BaseViewBindingFragment<BINDER>(), BaseLoaderProfileView {

    /**
     * Resolved once on first use; if the fragment has no context at that moment, null is kept and
     * keyListener hides nothing.
     */
    private val inputManager by lazy {
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    // Hides the soft keyboard when Enter is pressed
    val keyListener by lazy {
        // Only Enter's key-down is consumed; every other event, including Enter's key-up, returns
        // false and reaches the view.
        View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                inputManager?.hideSoftInputFromWindow(v.windowToken, 0)
                return@OnKeyListener true
            }
            return@OnKeyListener false
        }
    }

    override fun showLoader(@StringRes resId: Int) {
        ViewLoadBinding.inflate(layoutInflater).apply {
            // A resId of 0 or less leaves the overlay's default text in place.
            if (resId > 0) {
                descriptionText.text = getString(resId)
            }
            root.id = R.id.loader_view
            (view as? ViewGroup)?.addView(root)
        }
    }

    override fun hideLoader() {
        (view?.findViewById(R.id.loader_view) as? View)?.let { loader ->
            (loader.parent as? ViewGroup)?.removeView(loader)
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
