/*
 * Refreshes authorization in three steps: it exchanges the refresh token through
 * OcSessionRequestExecutor, stores the returned auth data, then fetches user data with the new
 * access token. blockingGet makes update block the calling thread until the whole chain finishes.
 * A flag stops re-entry, and failures reach callers only as IOException.
 */
package gpm.tnt_premier.domain.umaConnection

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.api.OcSessionRequestExecutor
import gpm.tnt_premier.domain.repository.AuthRepo

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import one.premier.logger.DummyLog
import one.premier.logger.Logger

class UmaCookieUpdater @Inject constructor(
    private val ocSessionRequestExecutor: OcSessionRequestExecutor,
    private val authRepo: AuthRepo,
    private val credentialHolder: CredentialHolder,
) {

    /**
     * Set for the duration of update; a call made while it is set returns at once without
     * refreshing.
     */
    private var update = false

    fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(this)
    }

    @Throws(ParseException::class)
    fun String.toDate(
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        return parser.parse(this)
    }

    fun update() {
        println("credentialHolder.update = $update")
        if (update) {
            return
        }
        update = true
        try {
            updateCookieV1()
        } catch (ex: IOException) {
            throw ex
        } catch (ex: Throwable) {
            logger.error(ex)
            throw IOException(ex)
        } finally {
            // Resetting the flag in finally lets a later call try again after a failure.
            update = false
        }
    }

    fun updateCookieV1() {
        // Code 2 is the session error code here: a refresh failing with ErrorOcServer code 2 is
        // retried once after a forced session restart.
        ocSessionRequestExecutor.execute(2) {
            authRepo.refreshToken(credentialHolder.getRefreshToken())
        }
            .doOnError { it.printStackTrace() }
            .flatMap {
                // Auth data is stored before the user-data call, so the new tokens are kept even
                // if that call fails.
                credentialHolder.updateAuthData(it.result)
                authRepo.getUmaUserData(
                    it.result?.user?.jwtAccessToken ?: "",
                )
            }
            .blockingGet()
            .also {
                println("credentialHolder.update end = $update")
            }

    }

    companion object {
        const val TAG = "UmaCookieUpdater"
        val logger: DummyLog = Logger.createLogger(TAG)
    }
}
