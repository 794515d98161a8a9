/*
 * Serializable holder of two agreement text parts and an optional terms link.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

import java.io.Serializable

data class LegalInfoModel(
    val agreementFirst: String,
    val agreementLast: String,
    val termsLink: String?
) : Serializable
