/*
 * EmptyVast is a stateless singleton AdvertError, so every reference to it is the same instance.
 */
package tech.galvatix.player.components.advert.domain.model

object EmptyVast : AdvertError
