/*
 * Mobile variant: each new builder gets a skin color and a controls hide time of 3000 ms before
 * the shared defaults and the caller's block are applied.
 */
package one.premier.base.player.uma.presentationlayer

import java.util.InvalidPropertiesFormatException

import tech.galvatix.player.pub.config.UmaConfig

class MobileUmaConfigFactory : AbstractUmaConfigFactory<UmaConfig, UmaConfig.Builder>() {

    /**
     * Computed once by SkinColorInitializer the first time a builder is made, then reused for
     * every later builder.
     */
    private val skinColorLazy = lazy(SkinColorInitializer(this))
    protected val playerSkinColor: Int get() = skinColorLazy.value

    @Throws(InvalidPropertiesFormatException::class)
    override fun newBuilder(): UmaConfig.Builder {
        return  UmaConfig.Builder().also {
            it.setSkinColor(playerSkinColor)
            it.setControlPanelHideTime(CONTROLS_HIDE_TIME_MS)
        }
    }

    override fun newConfig(builder: UmaConfig.Builder): UmaConfig {
        return builder.build()
    }

    companion object {

        const val CONTROLS_HIDE_TIME_MS = 3000L
    }

}
