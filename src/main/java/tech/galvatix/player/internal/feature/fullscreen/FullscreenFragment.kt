/*
 * Hosts a player view in a fragment shown full screen. On view creation the given view is moved
 * out of its current parent into a full-size frame, system bars are hidden and the sensor drives
 * orientation. Orientation is reported to the listener as a ScreenState when the UI is hidden,
 * when the configuration changes and when the view is destroyed. On teardown the bar changes are
 * reversed, then the activity orientation is restored or locked and the listener gets two close
 * callbacks.
 */
package tech.galvatix.player.internal.feature.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.utils.Utils

/**
 * All working state comes from the internal constructor, not from arguments, so an instance the
 * system recreates through the empty constructor has no surface or listener and removes itself in
 * onViewCreated.
 */
class FullscreenFragment : Fragment {

    /**
     * Only on API 30 and above does this matter: true hides all system bars and the action bar and
     * lays the window out edge to edge, false hides only the navigation bar and keyboard.
     */
    private val changeSystemBarVisibility: Boolean
    /**
     * Chooses what onDetach does: true restores the orientation captured in onAttach, false locks
     * the activity in its current rotation.
     */
    private val shouldRotate: Boolean
    /**
     * May be null, in which case every callback is skipped.
     */
    private val fullscreenListener: FullscreenFragmentListener?
    private val componentSurface: View?
    private var originalOrientation: Int = SCREEN_ORIENTATION_USER

    /**
     * Пустой конструктор нужен для того, чтобы андроид смог создавать данный фрагмент при
     * восстановлении приложения из памяти.
     */
    constructor() : this(false, false, null, null)

    /**
     * Reports the current orientation first, then hides bars in the way the API level allows; it
     * runs from onViewCreated, onResume and on entering picture-in-picture, so it is applied
     * repeatedly to the same window.
     */
    private fun hideSystemUi() {
        dispatchOrientation()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (changeSystemBarVisibility) {
                activity?.window?.let {
                    // Lets content draw under the bars so the surface fills the screen once they
                    // are hidden.
                    it.setDecorFitsSystemWindows(false)
                    val windowInsetsController = it.insetsController
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsets.Type.ime())
                        windowInsetsController.hide(WindowInsets.Type.systemBars())
                        // Hidden bars come back briefly on a swipe and hide again without another
                        // call here.
                        windowInsetsController.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
            } else {
                activity?.window?.let {
                    val windowInsetsController = it.insetsController
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsets.Type.ime())
                        windowInsetsController.hide(WindowInsets.Type.navigationBars())
                    }
                }
            }
        } else {
            // Before API 30 the legacy flags ask for sticky immersive mode, and the LAYOUT flags
            // keep content sized as if the bars were absent.
            val rootView = activity?.window?.decorView
            rootView?.systemUiVisibility =
                (
                        SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                or SYSTEM_UI_FLAG_IMMERSIVE
                                or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
        }
    }

    /**
     * This is the only path that carries a surface and listener, and they are held only by this
     * instance.
     */
    internal constructor(
        shouldChangeSystemBarVisibility: Boolean,
        shouldRotate: Boolean,
        componentSurface: View?,
        fullscreenListener: FullscreenFragmentListener?,
    ) {
        this.changeSystemBarVisibility = shouldChangeSystemBarVisibility
        this.shouldRotate = shouldRotate
        this.componentSurface = componentSurface
        this.fullscreenListener = fullscreenListener
    }

    private fun dispatchOrientation() {
        // Example: a landscape configuration reports FULLSCREEN_LANDSCAPE, while
        // ORIENTATION_UNDEFINED falls through to PORTRAIT.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                fullscreenListener?.onChangeOrientation(ScreenState.FULLSCREEN_PORTRAIT)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                fullscreenListener?.onChangeOrientation(ScreenState.FULLSCREEN_LANDSCAPE)
            }

            else -> fullscreenListener?.onChangeOrientation(ScreenState.PORTRAIT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured before onViewCreated switches the activity to SENSOR, so onDetach can return to
        // it when shouldRotate is true.
        activity?.let {
            originalOrientation = it.requestedOrientation
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape are forwarded; an undefined orientation leaves the last
        // reported state in place.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_LANDSCAPE,
            -> dispatchOrientation()

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance when the activity is recreated on a configuration change, so the
        // constructor-supplied surface and listener survive rotation.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the empty full-size frame that onViewCreated fills with the surface.
        return FrameLayout(inflater.context)
            .apply { layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
            .apply {
                // set background as a simple sketch until the player view is attached here
                setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.uma_black))
            }
    }

    /**
     * Silences warnings for systemUiVisibility and its flags in the pre-API-30 branch.
     */
    @Suppress("DEPRECATION")
    override fun onDestroyView() {
        // Mirrors hideSystemUi for the same flag: when it is set, the window fits system windows
        // again and the system bars and action bar return; otherwise only the navigation bar is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (changeSystemBarVisibility) {
                activity?.window?.let {
                    it.setDecorFitsSystemWindows(true)
                    val windowInsetsController = it.insetsController
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsets.Type.systemBars())
                    }
                }
                (activity as? AppCompatActivity)?.supportActionBar?.show()
            } else {
                activity?.window?.let {
                    val windowInsetsController = it.insetsController
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsets.Type.navigationBars())
                    }
                }
            }
        } else {
            // Leaving out the hide and immersive flags brings the bars back, while the LAYOUT
            // flags keep the content size stable.
            val rootView = activity?.window?.decorView
            rootView?.systemUiVisibility =
                (
                        SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
        }
        // Reports the orientation again from the current configuration before the view goes away.
        dispatchOrientation()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Replaces the SENSOR orientation set in onViewCreated; for example, an activity that
        // requested portrait before fullscreen returns to portrait only when shouldRotate is true.
        if (shouldRotate) {
            activity?.requestedOrientation = originalOrientation
        } else {
            activity?.requestedOrientation = SCREEN_ORIENTATION_LOCKED
        }
        // Both close callbacks go to the same listener, onFragmentClosed first.
        fullscreenListener?.let { listener ->
            listener.onFragmentClosed()
            listener.notifyFragmentClosed()
        }
    }

    /**
     * Entering picture-in-picture hides the UI again; leaving it changes nothing here.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            hideSystemUi()
        }
    }

    /**
     * Reapplies the hiding every time the fragment resumes, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi() // need to call this to ensure hiding sys ui
    }

    // Finish fragment when componentSurface could not be injected
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The surface is moved in only when the constructor supplied one.
        componentSurface?.let { surface ->
            hideSystemUi() // need to call this to ensure hiding sys ui
            val params = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

            (surface.parent as? ViewGroup)?.removeView(surface)
            (view as? ViewGroup)?.addView(surface, params)
            // The listener is told only after the surface sits in the fragment's frame.
            fullscreenListener?.onVisualComponentInjected()
        } ?: run {
            // Commit can throw, for example after the state has been saved; the error is only
            // logged and the fragment stays.
            try {
                parentFragmentManager.beginTransaction().remove(this).commit()
            } catch (e: Exception) {
                Utils.printError(e, "Error closing fragment")
            }
        }
        // Runs whether or not a surface was added, letting the sensor rotate the screen until
        // onDetach sets the final orientation.
        activity?.requestedOrientation = SCREEN_ORIENTATION_SENSOR
    }
}
