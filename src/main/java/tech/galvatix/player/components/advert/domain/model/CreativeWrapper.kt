/*
 * Like Creative, but with a LinearWrapper instead of a Linear, and no apiFramework field.
 */
package tech.galvatix.player.components.advert.domain.model

class CreativeWrapper(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val linear: LinearWrapper,
)
