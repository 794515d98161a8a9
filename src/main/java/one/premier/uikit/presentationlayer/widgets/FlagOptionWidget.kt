/*
 * An option row with a title, a subtitle and a switch, whose children are looked up by id in the
 * inflated content the first time they are used. Toggling the switch reports the new state through
 * an optional callback set with setUpdateCallback.
 */
package one.premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.switchmaterial.SwitchMaterial
import gpm.tnt_premier.uikit.R

@StabilityInferred(parameters = 0)
class FlagOptionWidget(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    private val titleView by lazy { findViewById<TextView>(R.id.option_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.option_subtitle) }

    private val toggleView by lazy { findViewById<SwitchMaterial>(R.id.option_toggle) }

    private var updateCallback: ((isActive: Boolean) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // This runs only when the view is inflated from XML; the callback is read at each change,
        // so it may be set before or after inflation.
        toggleView.setOnCheckedChangeListener { _, isChecked ->
            updateCallback?.invoke(isChecked)
        }
    }

    fun setUpdateCallback(callback: ((isActive: Boolean) -> Unit)?) {
        updateCallback = callback
    }

    fun setValue(value: Boolean) {
        // Changing the checked state this way also fires the listener above, so a registered
        // callback sees changes made in code as well.
        toggleView.isChecked = value
    }
}
