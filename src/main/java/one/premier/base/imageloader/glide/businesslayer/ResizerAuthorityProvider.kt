/*
 * Supplies the resizer scheme and authority pair. all() returns a fixed list of choices and the
 * default comes from string resources, while storage, cache clearing and the change flow come from
 * AbstractResizerProvider.
 */
package one.premier.base.imageloader.glide.businesslayer

import android.content.Context
import one.premier.base.imageloader.businesslayer.objects.ResizerAuthority
import one.premier.base.imageloader.businesslayer.providers.IResizerAuthorityProvider
import one.premier.base.imageloader.glide.R
import one.premier.base.injector.Injector

internal class ResizerAuthorityProvider : AbstractResizerProvider<ResizerAuthority>(), IResizerAuthorityProvider {
    companion object {
        protected val AUTHORITIES: List<ResizerAuthority>
            get() = authorities

        /**
         * These are the choices returned by all(), in this order; the default built from resources
         * is separate and need not be one of them.
         */
        private val authorities = arrayListOf(
            ResizerAuthority(
                scheme = "",
                authority = ""
            ),
            ResizerAuthority(
                scheme = "http",
                authority = "resizer-dev.example:3000"
            ),
            ResizerAuthority(
                scheme = "http",
                authority = "resizer-dev.example:3000/cwebp"
            )
        )
    }

    override suspend fun all(): List<ResizerAuthority> = authorities

    override fun initializeDefaultValue(): ResizerAuthority {
        // Both strings are read through the injected Context on the first access of defaultValue.
        val defaultScheme = Injector.inject<Context>().resources.getString(R.string.resizer_scheme)
        val defaultAuthority = Injector.inject<Context>().resources.getString(R.string.resizer_authority)
        return ResizerAuthority(
            scheme = defaultScheme,
            authority = defaultAuthority
        )
    }
}
