package one.premier.base.player.uma.presentationlayer

import androidx.core.content.ContextCompat

/**
 * Lazy initializer of the mobile player's default skin colour: the player SDK's own default
 * skin colour, read from the factory's context.
 */
internal class SkinColorInitializer(private val factory: AbstractUmaConfigFactory<*, *>) : () -> Int {

    override fun invoke(): Int =
        ContextCompat.getColor(factory.context, tech.galvatix.player.R.color.player_default_skin_color)
}
