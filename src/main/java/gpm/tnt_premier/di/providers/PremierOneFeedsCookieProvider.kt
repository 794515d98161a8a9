/*
 * Passes the CookiePersistor bound under GpmUmaAuthClient to the base CookieProvider and adds no
 * behavior of its own.
 */
package gpm.tnt_premier.di.providers

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor

import gpm.tnt_premier.common.di.GpmUmaAuthClient

import javax.inject.Inject

internal class PremierOneFeedsCookieProvider @Inject constructor(
    @GpmUmaAuthClient private val persistor: CookiePersistor
) : CookieProvider(persistor)
