/*
 * Draws a login button from a colored or light layout picked by XML attributes and, on click,
 * starts the login flow through launchers chosen by openMode. Touches are intercepted at the
 * FrameLayout level, so an up event inside its bounds goes to performClick. performClick tries
 * launchers in order and stops at the first that reports success. Setting an auth activity or auth
 * tab launcher switches openMode, and the last setter called wins. onMeasure hides the logo when
 * text plus logo don't fit, unless custom text or compact mode is already set.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher

import kotlin.jvm.JvmOverloads

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.businesslayer.LoginAuthTabLauncher
import ru.ralveto.sdk.businesslayer.LoginBrowserLauncher
import ru.ralveto.sdk.businesslayer.LoginChromeTabLauncher
import ru.ralveto.sdk.businesslayer.LoginWebViewLauncher
import ru.ralveto.sdk.log.GidLogger

class GidLoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because inflate is given this as root, it returns the root, so view is the button itself and
     * onMeasure reads its width from the previous layout pass.
     */
    private val view: View
    private val title: TextView
    private val logo: ImageView
    /**
     * Handed as is to every launcher and to the auth intent on each click.
     */
    private var flowName: String? = null
    /**
     * True while a non-null text is set through setText; it turns off automatic compact switching
     * in onMeasure.
     */
    private var customTextEnabled = false
    private var compactModeEnabled = false
    // 0 - browser, 2 - chrome tab, 3 - auth activity, 4 - auth tab, other - webview
    private var openMode = 2
    private var authActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var authTabLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from resources on first use in onMeasure, then cached.
     */
    private val horizontalPadding by lazy { paddingFromResources() }

    private fun paddingFromResources() =
        resources.getDimensionPixelSize(R.dimen.gid_button_padding_horizontal)

    override fun performClick(): Boolean {
        // Each branch chains launchers with ||, so a later launcher runs only if every earlier one
        // returned false.
        val isLaunchedByOpenMode = when (openMode) {
            // Browser
            0 -> {
                LoginBrowserLauncher(
                    context,
                    flowName = flowName
                ).launch() || LoginWebViewLauncher(
                    context,
                    flowName = flowName
                ).launch()
            }
            // Auth activity
            3 -> {
                if (authActivityLauncher == null) {
                    // Only logs; the null-safe call below then skips the launch.
                    GidLogger.e("Failed to launch auth activity", RuntimeException("authActivityLauncher is not set"))
                }
                authActivityLauncher?.launch(
                    GidSdk.createAuthIntent(
                        context,
                        flowName = flowName
                    )
                )
                // This mode yields false even after launching the intent, so super.performClick
                // and any click listener are not called.
                false
            }
            // Auth tab
            4 -> {
                if (authTabLauncher == null) {
                    GidLogger.e("Failed to launch auth tab", RuntimeException("authTabLauncher is not set"))
                }
                // With no auth tab launcher the whole fallback chain is skipped and the result is
                // false.
                authTabLauncher?.let {
                    LoginAuthTabLauncher(
                        context,
                        authTabLauncher = it,
                        flowName = flowName
                    ).launch() || LoginChromeTabLauncher(
                        context,
                        flowName = flowName
                    ).launch() || LoginBrowserLauncher(
                        context,
                        flowName = flowName
                    ).launch() || LoginWebViewLauncher(
                        context,
                        flowName = flowName
                    ).launch()
                } ?: false
            }
            // Chrome tab
            2 -> {
                LoginChromeTabLauncher(
                    context,
                    flowName = flowName
                ).launch() || LoginBrowserLauncher(
                    context,
                    flowName = flowName
                ).launch() || LoginWebViewLauncher(
                    context,
                    flowName = flowName
                ).launch()
            }
            // WebView
            else -> LoginWebViewLauncher(context, flowName = flowName).launch()
        }
        // super.performClick notifies the click listener and runs only after a launcher succeeded.
        return if (isLaunchedByOpenMode) super.performClick() else false
    }

    /**
     * Intercepting only ACTION_UP lets down and move events still reach the child views, while the
     * up event that would finish their click is taken here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Block child view click from swallowing event
        return when (ev.action) {
            MotionEvent.ACTION_UP -> {
                val hitRect = Rect()
                getHitRect(hitRect)
                // getHitRect is in the parent's coordinates while ev is local, so the event is
                // shifted by the view's offset: with left 100 and top 50, a touch at 20,10 becomes
                // 120,60 and falls inside the rect.
                ev.offsetLocation(hitRect.left.toFloat(), hitRect.top.toFloat())
                if (hitRect.contains(ev.x.toInt(), ev.y.toInt())) performClick()
                true
            }
            else -> false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Widths come from the previous pass, so the first measurement sees 0 and keeps the logo;
        // once compact mode is on this check stops running, so the button never returns to the
        // full layout by itself.
        if (!customTextEnabled && !compactModeEnabled) {
            // Example: title 200, logo 24 and padding 16 need 200 + 2 * (24 + 16) = 280 pixels, so
            // a button 260 wide turns compact.
            setCompactMode(view.measuredWidth > 0 && view.measuredWidth < title.measuredWidth + (2 * (logo.measuredWidth + horizontalPadding)))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setText(resId: Int) {
        // resources.getText does not yield null here, so this always marks the text as custom and
        // hides the logo.
        setText(resources.getText(resId).toString())
    }

    fun setText(text: String?) {
        // Null clears the custom flag but leaves the previous title text in place.
        customTextEnabled = text != null
        if (text != null) {
            title.text = text
            logo.visibility = GONE
        } else {
            logo.visibility = if (compactModeEnabled) GONE else VISIBLE
        }
    }

    fun getFlowName(): String? = flowName

    fun setFlowName(flowName: String?) {
        this.flowName = flowName
    }

    /**
     * Overrides the openMode read from XML; a later setAuthTabLauncher call switches to mode 4
     * instead.
     */
    fun setAuthActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.authActivityLauncher = launcher
        openMode = 3
    }

    fun setAuthTabLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.authTabLauncher = launcher
        openMode = 4
    }

    fun setCompactMode(enabled: Boolean) {
        // Skipping an unchanged value avoids redundant visibility updates when onMeasure calls
        // this on a measure pass.
        if (compactModeEnabled == enabled) return
        compactModeEnabled = enabled
        logo.visibility = if (enabled) GONE else VISIBLE
    }

    /**
     * Runs after the property initializers declared above, so openMode and compactModeEnabled get
     * their defaults first and are then overwritten here; placing this block before them would
     * reset the XML values.
     */
    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.gid,
            0,
            0
        )
        val colored = attributes.getBoolean(R.styleable.gid_colored, true)
        view = inflate(context, if (colored) R.layout.button_gid_login else R.layout.button_gid_login_light, this)
        title = view.findViewById(R.id.button_gid_login_text)
        logo = view.findViewById(R.id.button_gid_logo_image)
        openMode = attributes.getInteger(R.styleable.gid_openMode, 2)
        // Compact mode is applied before setText so that a null custom text takes the logo
        // visibility from it.
        setCompactMode(attributes.getBoolean(R.styleable.gid_compactMode, false))
        setText(attributes.getString(R.styleable.gid_customText))
        view.minimumWidth = attributes.resources.getDimensionPixelSize(R.dimen.gid_login_button_min_width)
        // The TypedArray must not be read after recycle, so every attribute is fetched above.
        attributes.recycle()
    }
}
