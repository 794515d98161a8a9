/*
 * TV variant: a plain TvUmaConfig builder with no extra settings, so only shared defaults and the
 * caller's block apply.
 */
package one.premier.base.player.uma.presentationlayer

import tech.galvatix.player.leanback.pub.TvUmaConfig

class TvUmaConfigFactory : AbstractUmaConfigFactory<TvUmaConfig, TvUmaConfig.Builder>() {

    override fun newBuilder(): TvUmaConfig.Builder {
        return TvUmaConfig.Builder()
    }

    override fun newConfig(builder: TvUmaConfig.Builder): TvUmaConfig {
        return builder.build()
    }
}
