/*
 * Applies the themed background colour as ViewPump inflates views. If any of a view's XML
 * attributes mention the background attribute, its background is replaced with the theme
 * background colour.
 */
package one.premier.features.dynamictheme.presentation.tvinterceptors.viewpumpinterceptors

import android.view.View
import androidx.core.content.ContextCompat
import gpm.premier.component.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class ViewInterceptorTV : Interceptor {
    companion object {
        const val TAG = "ViewInterceptorTV"
        protected val logger: DummyLog = Logger.createLogger(TAG)
    }

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())

        // Results without a view are returned as is.
        result.view ?: return result

        return result.apply {
            val view = result.view as View
            val attrs = result.attrs
            val attrsSize = attrs?.attributeCount ?: 0
            val backgroundColor = ContextCompat.getColor(result.context, R.color.color_bg)
            val backgroundAttr = R.attr.colorBg
            for (i in 0 until attrsSize) {
                try {
                    if (attrs?.getAttributeValue(i)?.startsWith(backgroundAttr.toString()) == true) {
                        view.setBackgroundColor(backgroundColor)
                        // One match is enough, so later attributes are not checked.
                        break
                    }
                } catch (e: Exception) {
                    // An exception stops the scan, but the result is still returned.
                    logger.error(e)
                    break
                }
            }
        }
    }
}
