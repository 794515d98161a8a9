/*
 * Holds an ad's parameter string and a nullable flag saying whether it is XML-encoded.
 */
package tech.galvatix.player.components.advert.domain.model

class AdParameters(
    val xmlEncoded: Boolean?,
    val data: String,
)
