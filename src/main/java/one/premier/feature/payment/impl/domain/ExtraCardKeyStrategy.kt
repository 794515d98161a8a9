/*
 * Builds extra-card storage keys as EXTRA_CARD_KEY + id + profile id, for example
 * "EXTRA_CARD_KEY42p7"; the prefix differs from the billing prefix, so the two key sets never
 * collide.
 */
package one.premier.feature.payment.impl.domain

import gpm.tnt_premier.auth.CredentialHolder

internal class ExtraCardKeyStrategy(
    private val credentialHolder: CredentialHolder
) : PaymentKeyStrategy {
    override fun getKey(id: String): String =
        EXTRA_CARD_POST_FIX_KEY + id + credentialHolder.profileID.orEmpty()

    companion object {
        @Deprecated("Do not use")
        const val EXTRA_CARD_POST_FIX_KEY = "EXTRA_CARD_KEY"
    }
}
