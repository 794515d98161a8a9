/*
 * Decides whether the stored cookies need refreshing and, if so, calls UmaCookieUpdater. A refresh
 * happens only for an authorized user whose cookie map holds fewer than VALID_UMA_COOKIE_SIZE
 * entries or has a cookie close to expiry. The check and the refresh both run under a lock on this
 * singleton, so concurrent callers take turns and each re-checks after the previous refresh.
 */
package gpm.tnt_premier.domain.umaConnection

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.api.Cookie.UACT
import gpm.tnt_premier.domain.entity.api.Cookie.VALID_UMA_COOKIE_SIZE
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UmaCookieExpiredController @Inject constructor(
    val sessionHolder: UserSessionHolder,
    val credentialHolder: CredentialHolder,
    val cookieUpdater: UmaCookieUpdater
) {

    private val lock = this

    companion object {
        const val ONE_DAY_MS = 86400000
        private const val HALF_MIN_TEST = 30000
    }

    // True if any cookie other than uact expires within a day
    fun isCookieExpired(): Boolean {
        val umaCookieExpiredAt = sessionHolder.getUmaCookieExpiredAt()
        return umaCookieExpiredAt.filter {
            // Example: a cookie expiring 12 hours from now is earlier than now + 24 hours, so it
            // counts as expired.
            it.key != UACT && it.value < System.currentTimeMillis() + ONE_DAY_MS
        }.isNotEmpty()
    }

    fun updateCookieIsExpired() {
        synchronized(lock) {
            if (credentialHolder.isAuthorized && (sessionHolder.getUmaCookieMap().size < VALID_UMA_COOKIE_SIZE ||
                        isCookieExpired())
            ) {
                cookieUpdater.update()
            }
        }
    }

}
