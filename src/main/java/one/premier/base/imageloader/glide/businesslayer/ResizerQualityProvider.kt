/*
 * Supplies an Int quality setting with a fixed list of choices and a default from an integer
 * resource.
 */
package one.premier.base.imageloader.glide.businesslayer

import android.content.Context
import one.premier.base.imageloader.businesslayer.providers.IResizerQualityProvider
import one.premier.base.imageloader.glide.R
import one.premier.base.injector.Injector

internal class ResizerQualityProvider: AbstractResizerProvider<Int>(), IResizerQualityProvider {

    companion object {
        protected val QUALITIES: List<Int>
            get() = qualities

        /**
         * Builds 29 entries in order: -1, then 10 to 70 in steps of 10, then each value from 80 to
         * 100.
         */
        private val qualities = listOf(-1)
            .plus(List(7) { index -> (index + 1) * 10 })
            .plus(List(21) { index -> 80 + index })
    }

    override suspend fun all(): List<Int> = qualities

    override fun initializeDefaultValue(): Int {
        return Injector.inject<Context>().resources.getInteger(R.integer.resizer_quality)
    }
}
