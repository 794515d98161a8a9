/*
 * Holds login, password, recaptcha response and client, each with a default, so Subscriber() is
 * valid.
 */
package gpm.tnt_premier.domain.entity.auth

import gpm.tnt_premier.domain.entity.IdempotenceKeyGenerator

data class Subscriber(
    val login: String = "",
    val password: String = "",
    val gRecaptchaResponse: String = "",
    val client: String = Client.android
) {
    /**
     * Read from IdempotenceKeyGenerator on each access; not a constructor property, so equals and
     * copy ignore it.
     */
    val idempotenceKey: String
        get() {
            return IdempotenceKeyGenerator.idempotenceKey
        }
}
