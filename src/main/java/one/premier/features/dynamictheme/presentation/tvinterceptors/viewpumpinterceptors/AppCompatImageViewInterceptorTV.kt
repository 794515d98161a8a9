/*
 * Tints image views as ViewPump inflates them: an AppCompatImageView whose XML attributes mention
 * the contrast-icon attribute has its drawable tinted with the contrast icon colour. Every other
 * case returns the inflated result untouched.
 */
package one.premier.features.dynamictheme.presentation.tvinterceptors.viewpumpinterceptors

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import gpm.premier.component.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class AppCompatImageViewInterceptorTV : Interceptor {
    companion object {
        const val TAG = "AppCompatImageViewInterceptorTV"
        protected val logger: DummyLog = Logger.createLogger(TAG)
    }

    @SuppressLint("RestrictedApi")
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Inflation runs first, so the drawable set from XML is already on the view.
        val result = chain.proceed(chain.request())

        return when (val view = result.view) {
            is AppCompatImageView -> {
                val color = ContextCompat.getColor(result.context, R.color.color_icon_contrast)
                val attrs = result.attrs
                val attrsSize = attrs?.attributeCount ?: 0
                val drawable: Drawable? = view.drawable
                val drawAttr = R.attr.colorIconContrast
                try {
                    for (i in 0 until attrsSize) {
                        // Compares the raw attribute text with the decimal resource id; when attrs
                        // is null the size is zero, so the loop does not run.
                        if (attrs?.getAttributeValue(i)?.startsWith(drawAttr.toString()) == true) {
                            // mutate() keeps the tint off drawables shared with other views; with
                            // no drawable, the untinted result is returned at once.
                            val wrapped = DrawableCompat.wrap(drawable?.mutate() ?: return result)
                            wrapped.setTint(color)
                        }
                    }
                } catch (e: Exception) {
                    logger.error(e)
                }

                result
            }
            else -> result
        }
    }
}
