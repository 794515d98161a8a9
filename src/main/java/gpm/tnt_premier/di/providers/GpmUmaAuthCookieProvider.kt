/*
 * Passes the cookie persistor bound under GpmUmaAuthClient to the base CookieProvider and adds no
 * behaviour of its own.
 */
package gpm.tnt_premier.di.providers

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import gpm.tnt_premier.common.di.GpmUmaAuthClient
import javax.inject.Inject

class GpmUmaAuthCookieProvider @Inject constructor(
    @GpmUmaAuthClient
    private val persistor: CookiePersistor
) : CookieProvider(persistor)
