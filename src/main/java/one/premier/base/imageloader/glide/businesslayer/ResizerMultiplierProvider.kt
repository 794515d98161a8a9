/*
 * Supplies a Float multiplier setting with 28 preset steps and a default read from a dimension
 * resource, on top of AbstractResizerProvider.
 */
package one.premier.base.imageloader.glide.businesslayer

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.annotation.DimenRes
import one.premier.base.imageloader.businesslayer.providers.IResizerMultiplierProvider
import one.premier.base.imageloader.glide.R
import one.premier.base.injector.Injector

internal class ResizerMultiplierProvider: AbstractResizerProvider<Float>(), IResizerMultiplierProvider {
    companion object {
        protected val MULTIPLIERS: List<Float>
            get() = multipliers

        /**
         * Index i maps to (3 + i) / 10, so index 0 gives 0.3 and index 27 gives 3.0, in steps of
         * 0.1.
         */
        private val multipliers = List<Float>(28) { index -> (3 + index) / 10f }
    }

    override suspend fun all(): List<Float> = multipliers

    override fun initializeDefaultValue(): Float = Injector.inject<Context>().getFloat(R.dimen.resizer_multiplier)

    protected fun Context.getFloat(@DimenRes resId: Int): Float {
        // Resources.getFloat exists from API 29; older versions read the raw TypedValue as a
        // float.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resources.getFloat(resId)
        } else {
            val typedValue = TypedValue()
            resources.getValue(resId, typedValue, true)
            typedValue.float
        }
    }
}
