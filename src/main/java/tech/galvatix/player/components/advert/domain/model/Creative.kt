/*
 * Describes one creative: optional ids, sequence and API framework, plus its required Linear.
 */
package tech.galvatix.player.components.advert.domain.model

class Creative(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val apiFramework: String?,
    val linear: Linear,
)
