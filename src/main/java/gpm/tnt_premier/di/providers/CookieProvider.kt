/*
 * Each get() builds a new PersistentCookieJar over the injected persistor. Jars therefore share
 * persisted cookies but each keeps its own in-memory cache.
 */
package gpm.tnt_premier.di.providers

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import javax.inject.Inject
import javax.inject.Provider

open class CookieProvider @Inject constructor(
    private val persistor: CookiePersistor
) : Provider<PersistentCookieJar> {

    override fun get(): PersistentCookieJar = PersistentCookieJar(SetCookieCache(), persistor)
}
