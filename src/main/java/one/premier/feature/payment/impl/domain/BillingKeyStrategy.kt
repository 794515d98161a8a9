/*
 * Builds billing storage keys by joining the BILLING_KEY prefix, the id and the profile id, for
 * example id "42" with profile "p7" gives "BILLING_KEY42p7", or "BILLING_KEY42" without a profile.
 */
package one.premier.feature.payment.impl.domain

import gpm.tnt_premier.auth.CredentialHolder

internal class BillingKeyStrategy(
    private val credentialHolder: CredentialHolder
): PaymentKeyStrategy {
    override fun getKey(id: String): String =
        BILLING_POST_FIX_KEY + id + credentialHolder.profileID.orEmpty()

    companion object {
        @Deprecated("Do not use")
        const val BILLING_POST_FIX_KEY = "BILLING_KEY"
    }
}
