/*
 * Base compound button that inflates a layout with a logo, title, phone text and avatar. It turns
 * a finished tap into performClick so that subclasses can act on activityResultLauncher and
 * selectedAnchorApp. Callers set the launcher and the anchor app before the user taps.
 * setAnchorAuthApp also shows the app user's name through setPhone.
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

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.ImageLoader
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.AnchorApp

/**
 * Button implementation with "Gid" styling
 */
abstract class GidLoginAsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var button: FrameLayout
    private val logo: ImageView
    val title: TextView
    private val phone: TextView
    private val avatar: ImageView
    /**
     * The loader is looked up on first use. The cast fails if the locator returns another type.
     */
    private val imageLoader: ImageLoader by lazy { GidServiceLocator.inject(ImageLoader::class.java) as ImageLoader }
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    var selectedAnchorApp: AnchorApp? = null

    init {
        val view = View.inflate(context, R.layout.button_gid_login_as, this)
        button = view.findViewById(R.id.button_gid_login_as)
        logo = view.findViewById(R.id.button_gid_logo_image)
        title = view.findViewById(R.id.button_gid_login_as_text)
        phone = view.findViewById(R.id.button_gid_login_as_phone)
        avatar = view.findViewById(R.id.button_gid_avatar)
    }

    /**
     * On success the bitmap is shown. When no bitmap arrives, the default avatar icon is shown and
     * any error is logged.
     */
    private fun setAvatar(url: String) {
        imageLoader.loadImage(url) { b, e ->
            if (b != null) {
                avatar.setImageBitmap(b)
            } else {
                avatar.setImageResource(R.drawable.ic_login_as_button_avatar)
                e?.let { GidLogger.e(it) }
            }
        }
    }

    /**
     * Only ACTION_UP is intercepted, so children still receive down and move events. getHitRect
     * gives bounds in parent coordinates, so the event is shifted by left and top first. For
     * example, a view at left 100 tapped at x 20 is tested at x 120.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                val rect = Rect()
                getHitRect(rect)
                event.offsetLocation(rect.left.toFloat(), rect.top.toFloat())
                if (rect.contains(event.x.toInt(), event.y.toInt())) {
                    performClick()
                }
                true
            }

            else -> false
        }
    }

    fun setGidAnchorAuthLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.activityResultLauncher = launcher
    }

    /**
     * The user's name goes into the phone field and passes through GidUtils.maskPhone before the
     * app is stored.
     */
    fun setAnchorAuthApp(app: AnchorApp) {
        setPhone(app.info.user.name)
        selectedAnchorApp = app
    }

    fun setPhone(number: String) {
        this.phone.text = GidUtils.maskPhone(number)
    }
}
