/*
 * Picks and creates the TV player fragment for a config. The constructor injects the feature
 * toggle repository. getFragmentInstance then writes the base URL and the rebuffer buffer value
 * into global module fields and returns the redesigned or classic fragment, as the toggle says.
 */
package tech.galvatix.player.leanback.pub

import android.content.Context
import android.util.Log
import javax.inject.Inject
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.PlayerModule
import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository
import tech.galvatix.player.leanback.internal.feature.toggles.FeatureTogglesTvComponent
import tech.galvatix.player.pub.component.Component

class PlayerFragmentCreator(context: Context) {

    init {
        FeatureTogglesTvComponent.init(context = context).inject(this)
    }

    @set:Inject
    internal lateinit var featureToggleRepository: IFeatureToggleRepository

    fun getFragmentInstance(config: TvUmaConfig, components: List<Component>): AbstractUmaPlayerFragment {
        val providerConfig = config.providerConfig

        // A custom base URL wins; otherwise the environment flag chooses the production or
        // preproduction host.
        NetworkModule.base_url = providerConfig.customBaseUrl
            ?: if (providerConfig.isProductionEnvironment) "https://prod.example" else "https://preprod.example"

        // Shared static value; every call overwrites it with this config's value.
        PlayerModule.defaultBufferForPlaybackAfterRebuffer = config.bufferForPlaybackAfterRebuffer

        Log.i("BufferUma", "TVdefaultBufferForPlaybackAfterRebuffer: ${PlayerModule.defaultBufferForPlaybackAfterRebuffer}")
        Log.i("BufferUma", "TVconfigBufferForPlaybackAfterRebuffer: ${config.bufferForPlaybackAfterRebuffer}")

        if (featureToggleRepository.isRedesignTv) {
            return RedesignedUmaPlayerFragment.newInstance(config, components)
        }
        return UmaPlayerFragment.newInstance(config, components)
    }
}
