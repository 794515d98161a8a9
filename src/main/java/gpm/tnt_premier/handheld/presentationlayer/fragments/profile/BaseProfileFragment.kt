/*
 * Provides shared helpers for profile fragments: a short toast, a key string unique to each
 * subclass, a back-key listener and a loading overlay. The listener passes a completed back press
 * to the activity's back dispatcher. The overlay is added to the fragment's root view under a
 * fixed id, and hideLoader later removes it by that id, so showLoader must run first for
 * hideLoader to do anything.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ViewLoadBinding

@Suppress("PropertyName")
abstract class BaseProfileFragment<BINDER : ViewBinding> : BaseViewBindingFragment<BINDER>() {

    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the runtime class, so each subclass gets its own value: "key_" followed by that
     * subclass's fully qualified name. It is built on first read.
     */
    protected val lazyPrimary = lazy { "key_${this::class.java.name}" }

    /**
     * Для управления клавишами в фрагментах
     */
    val keyListener: View.OnKeyListener by lazy {
        View.OnKeyListener { v, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Tracking starts on the down event so that the matching up event reports
                        // isTracking; without it a back press would never reach the dispatcher.
                        v.keyDispatcherState?.startTracking(event, this)
                        return@OnKeyListener true // consume event
                    }
                }

                KeyEvent.ACTION_UP -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        v.keyDispatcherState?.handleUpEvent(event)
                        // A press that was cancelled, or whose down was not tracked, is still
                        // handed on.
                        if (event.isTracking && !event.isCanceled) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                            return@OnKeyListener true // consume event
                        }
                    }
                }
            }
            // Other keys and actions are not consumed.
            false
        }
    }

    fun showLoader(resId: Int) {
        val progressbar = ViewLoadBinding.inflate(layoutInflater)
        // A resId of zero or less keeps the layout's default description text.
        if (resId > 0) progressbar.descriptionText.setText(getString(resId))
        // The fixed id is how hideLoader finds the overlay. If showLoader is called twice, two
        // overlays share this id.
        progressbar.root.id = R.id.loader_view
        (view as? ViewGroup)?.addView(progressbar.root)
    }

    fun hideLoader() {
        // Does nothing if there is no view or no loader.
        val progressbar = view?.findViewById<View?>(R.id.loader_view)
        val parent = progressbar?.parent
        (parent as? ViewGroup)?.removeView(progressbar)
    }
}
