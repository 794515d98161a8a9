/*
 * Domain model holding a QR image URL and a description text.
 */
package one.premier.feature.support.info.entity

data class SupportInfo(
    val qrImageUrl: String,
    val description: String,
)
