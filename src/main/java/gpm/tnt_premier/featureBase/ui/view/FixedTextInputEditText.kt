/*
 * Returns the hint stored directly on TextView before Android P, reading its private field by
 * reflection, and uses the inherited getHint on P and later.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/**
 * [TextInputEditText] with fixed [getHint] method for API < Android P.
 */
class FixedTextInputEditText : TextInputEditText {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun getHint(): CharSequence? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            super.getHint()
        } else try {
            val hintField = TextView::class.java.getDeclaredField("mHint")
            hintField.isAccessible = true
            hintField.get(this) as? CharSequence
        } catch (e: Exception) {
            super.getHint()
        }
    }
}
