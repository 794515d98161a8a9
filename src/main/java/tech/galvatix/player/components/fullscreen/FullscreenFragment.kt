/*
 * Shows a full-size black FrameLayout, moves the given surface into it, hides the system bars, and
 * can force user-landscape orientation, undoing these steps on teardown. onAttach saves and
 * changes orientation, and onViewCreated hides the bars, injects the surface and tells the
 * listener. onResume and entering picture-in-picture reapply the flags, while onDestroyView
 * restores only the layout flags. onDetach restores orientation and asks the listener to reattach
 * the surface and report closing. An instance recreated through the default arguments has no
 * surface or listener and removes itself.
 */
package tech.galvatix.player.components.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.Utils

// empty constructor is needed for re-creating fragment
internal class FullscreenFragment(
    private val shouldRotate: Boolean = false,
    private val componentSurface: View? = null,
    private val fullscreenListener: FullscreenFragmentListener? = null
) : Fragment() {

    /**
     * Kept when the activity is unavailable at attach time.
     */
    private var saveOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    private fun goFullscreen() {
        lifecycleActivity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read before any rotation so that onDetach can restore it; without an activity the
        // previous value, initially UNSPECIFIED, is kept.
        saveOrientation = lifecycleActivity?.requestedOrientation ?: saveOrientation

        if (shouldRotate) {
            lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this same instance, with its constructor arguments, across configuration changes
        // such as the rotation requested in onAttach.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frameLayout = FrameLayout(inflater.context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Full-size black backdrop, so the content behind the fragment does not show around the
        // surface.
        frameLayout.setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.uma_black))
        return frameLayout
    }

    override fun onDestroyView() {
        // Keeps the layout flags but drops the hide and immersive flags, so the system bars
        // reappear.
        lifecycleActivity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        if (shouldRotate) {
            lifecycleActivity?.requestedOrientation = saveOrientation
        }
        // onFragmentClosed moves the surface back to its original parent before
        // notifyFragmentClosed reports fullscreen disabled.
        fullscreenListener?.apply {
            onFragmentClosed()
            notifyFragmentClosed()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            goFullscreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the fullscreen system UI flags when the fragment comes back
        goFullscreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when both a surface and a listener were supplied; otherwise the fragment
        // removes itself because nothing can be shown or restored.
        var componentInFragmentWasInjected = false
        componentSurface?.let {
            goFullscreen()
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            (it.parent as? ViewGroup)?.removeView(it)
            (view as? ViewGroup)?.addView(it, params)
            fullscreenListener?.onVisualComponentInjected()
            componentInFragmentWasInjected = fullscreenListener != null
        }

        if (!componentInFragmentWasInjected) {
            try {
                fragmentManager?.beginTransaction()?.remove(this)?.commit()
            } catch (e: Exception) {
                Utils.printError(e, "Error closing fragment")
            }
        }
    }
}
