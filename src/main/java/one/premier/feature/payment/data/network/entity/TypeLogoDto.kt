/*
 * Logo reference from JSON; url becomes null when the key is absent.
 */
package one.premier.feature.payment.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class TypeLogoDto(
  val url: String? = null,
)
