/*
 * Assembles a player config in a fixed order. A subclass supplies the builder, then the shared
 * headers and base URL go in, followed by the profile and autoplay. The caller's block runs last,
 * so it can override any of these defaults before the subclass builds the result.
 */
package one.premier.base.player.uma.presentationlayer

import android.content.Context
import android.util.ArrayMap

import gpm.tnt_premier.objects.account.Profile

import java.util.InvalidPropertiesFormatException

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import one.premier.base.injector.Injector
import one.premier.base.player.uma.R
import one.premier.base.player.uma.businesslayer.PlayerHeaderProvider

import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.ProviderConfig

abstract class AbstractUmaConfigFactory<CONFIG : BaseUmaConfig, BUILDER : BaseUmaConfig.Builder<*, *>> {

    internal companion object {

        /**
         * Lives in the companion, so one provider serves every factory instance.
         */
        private val headerProvider = PlayerHeaderProvider()
    }

    private val contextLazy = lazy { Injector.inject(null, Context::class.java) }
    internal val context: Context get() = contextLazy.value

    fun create(profile: Profile?, block: BUILDER.() -> Unit): CONFIG {
        val builder = newBuilder()
        // Blocks the calling thread until the header flow emits its first map.
        val map = runBlocking {
            headerProvider.execute(Unit).first()
        }

        builder.providerConfig = ProviderConfig(
            headers = ArrayMap<String, String>().apply { putAll(map) },
            customHlsBaseUrl = context.getString(R.string.uma_custom_base_url).takeIf { it.isNotBlank() },
        )

        // A null or main profile leaves builder.profile unset.
        if (profile != null && !profile.isMain) {
            builder.profile = tech.galvatix.player.pub.model.Profile(profile.id)
        }

        builder.playWhenReady = true
        builder.block()
        return newConfig(builder)
    }

    @Throws(InvalidPropertiesFormatException::class)
    protected abstract fun newBuilder(): BUILDER

    protected abstract fun newConfig(builder: BUILDER): CONFIG
}
