/*
 * Shows a logout button whose click ends the current session through launchers chosen by openMode,
 * passing the stored ID token to most of them. Touch handling matches the login button: the layout
 * intercepts each up event and calls performClick when it lands inside its bounds. Setting an auth
 * activity or auth tab launcher switches openMode, and the last setter called wins. A click
 * launches nothing and returns false when no ID token is stored.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher

import kotlin.jvm.JvmOverloads

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.businesslayer.LogoutAuthTabLauncher
import ru.ralveto.sdk.businesslayer.LogoutBrowserLauncher
import ru.ralveto.sdk.businesslayer.LogoutChromeTabLauncher
import ru.ralveto.sdk.businesslayer.LogoutWebViewLauncher
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.log.GidLogger

class GidLogoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * inflate attaches the layout to this and returns this, so view holds the button itself.
     */
    private val view: View
    // 0 - browser, 2 - chrome tab, 3 - auth activity, 4 - auth tab, other - webview
    private var openMode = 2
    private var authActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var authTabLauncher: ActivityResultLauncher<Intent>? = null

    override fun performClick(): Boolean {
        // Without a stored ID token no launcher runs and click listeners are not notified.
        val rawIdToken = GidAccountPreferences.currentOauth2IdToken ?: return false
        val launched = when (openMode) {
            // Browser
            0 -> LogoutBrowserLauncher(context, rawIdToken).launch() || LogoutWebViewLauncher(context, rawIdToken).launch()
            // Auth activity
            3 -> {
                if (authActivityLauncher == null) {
                    GidLogger.e("Failed to launch auth activity", RuntimeException("authActivityLauncher is not set"))
                }
                // This path sends only the LOGOUT request type, not rawIdToken, and still yields
                // false, so super.performClick is skipped.
                authActivityLauncher?.launch(
                    GidSdk.createAuthIntent(
                        context,
                        requestType = "LOGOUT",
                    )
                )
                false
            }
            // Auth tab
            4 -> {
                if (authTabLauncher == null) {
                    GidLogger.e("Failed to launch auth tab", RuntimeException("authTabLauncher is not set"))
                }
                // Unlike the login button, the auth tab launcher is passed even when null, and the
                // chain falls through to chrome tab, browser and webview whenever an earlier
                // launcher returns false.
                LogoutAuthTabLauncher(context, rawIdToken, authTabLauncher = authTabLauncher).launch() || LogoutChromeTabLauncher(context, rawIdToken).launch() ||
                LogoutBrowserLauncher(context, rawIdToken).launch() ||
                LogoutWebViewLauncher(context, rawIdToken).launch()
            }
            /**
             * CHROME TAB mode
             */
            2 -> {
                LogoutChromeTabLauncher(context, rawIdToken).launch() || LogoutBrowserLauncher(context, rawIdToken).launch() ||
                LogoutWebViewLauncher(context, rawIdToken).launch()
            }
            // WebView
            else -> LogoutWebViewLauncher(context, rawIdToken).launch()
        }
        // Click listeners fire only after a launcher reported success.
        return if(launched) super.performClick() else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Block child view click from swallowing event
        return when (ev.action) {
            MotionEvent.ACTION_UP -> {
                val hitRect = Rect()
                getHitRect(hitRect)
                // Moves the local touch point into the parent coordinates used by getHitRect so
                // both sit in one space.
                ev.offsetLocation(hitRect.left.toFloat(), hitRect.top.toFloat())
                if (hitRect.contains(ev.x.toInt(), ev.y.toInt())) performClick()
                // Every up event is consumed here so child views cannot complete their own click.
                true
            }
            else -> false
        }
    }

    fun setAuthActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.authActivityLauncher = launcher
        openMode = 3
    }

    fun setAuthTabLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.authTabLauncher = launcher
        openMode = 4
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.gid,
            0,
            0
        )
        val colored = attributes.getBoolean(R.styleable.gid_colored, true)
        view = inflate(context, if (colored) R.layout.button_gid_logout else R.layout.button_gid_logout_light, this)
        // Defaults to mode 2 when the attribute is absent; the launcher setters replace it later.
        openMode = attributes.getInteger(R.styleable.gid_openMode, 2)
        attributes.recycle()
    }
}
