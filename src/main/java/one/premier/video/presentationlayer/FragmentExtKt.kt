/*
 * Sets or clears the keep-screen-on flag on the fragment's activity window, and does nothing when
 * there is no activity, or ties the flag to the view lifecycle.
 */
package one.premier.video.presentationlayer

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun Fragment.enableKeepScreenOn() {
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Fragment.disableKeepScreenOn() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Call only once the view exists, since viewLifecycleOwner throws otherwise. The flag clears when
 * the view is destroyed.
 */
fun Fragment.keepScreenOnByLifecycle() {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            enableKeepScreenOn()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            disableKeepScreenOn()
        }
    })
}
