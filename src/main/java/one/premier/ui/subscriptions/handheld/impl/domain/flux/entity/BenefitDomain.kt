/*
 * Holds one benefit's data; every field except id and serviceImages may be null.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

internal data class BenefitDomain(
    val id: Long,
    val logo: String?,
    val title: String?,
    val description: String?,
    val moreInfo: String?,
    val serviceImages: List<ServiceImageDomain>,
)
