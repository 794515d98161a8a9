/*
 * Collects playback access flags: whether auth is needed, paid access, error, age check, and
 * optional product details.
 */
package gpm.tnt_premier.objects.video

/**
 * isPaidAccess and error are nullable Booleans, so null is a third state apart from true and
 * false.
 */
data class PlayAccess(
    val isAuthRequired: Boolean,
    val isPaidAccess: Boolean? = null,
    val error: Boolean? = false,
    val type: String? = "",
    val stat: String? = "",
    val id: Int? = null,
    val checkAgeRestriction: Boolean = false,
    val productId: String? = null,
    val productDetail: PlayAccessProductInfo? = null

) {
    companion object {
        const val PAID_ACCESS = "PAID_ACCESS"
    }
}
