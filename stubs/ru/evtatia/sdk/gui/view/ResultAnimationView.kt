// Stand-in for ResultAnimationView of the ru.evtatia.sdk.gui UI SDK (an outside library that no
// registry serves and the tree lacks): shows the outcome of an operation, fading in the ok icon on
// success or the close icon on failure.
package ru.evtatia.sdk.gui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import ru.evtatia.sdk.gui.gui.R

open class ResultAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun showSuccess() = showResult(R.drawable.ic_ok_m)

    fun showFailure() = showResult(R.drawable.ic_close_m)

    private fun showResult(@DrawableRes icon: Int) {
        setImageResource(icon)
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
    }
}
