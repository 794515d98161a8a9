package tech.galvatix.player.components.advert.domain.model

/** Error for an unexpected duration. */
object UnexpectedDuration: AdvertError
