/*
 * Holds one benefit for display: optional texts, a logo and service images.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.entity

data class BenefitUi(
    val id: Long,
    val logo: String?,
    val title: String?,
    val description: String?,
    val moreInfo: String?,
    val serviceImages: List<ServiceImage>,
)
