/*
 * Sets up behaviour shared by the app's activities: a portrait lock on creation unless a resource
 * allows landscape, and a secure window flag that is held only between resume and pause.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.bool

abstract class BaseAppCompatActivity : AbstractActivity() {

    /**
     * Subclasses override this to opt in, and the secure flag is applied only when the
     * screen_security_enabled resource is also true.
     */
    open val shouldEnableSecure: Boolean
        get() = false

    open val shouldForceOrientation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced only when this flag is true and the resource does not allow
        // landscape.
        if (shouldForceOrientation) {
            if (!bool(R.bool.orientation_landscape_allowed)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onPause() {
        if (shouldEnableSecure && resources.getBoolean(R.bool.screen_security_enabled))
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onPause()
    }

    override fun onResume() {
        if (shouldEnableSecure && resources.getBoolean(R.bool.screen_security_enabled))
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onResume()
    }
}
