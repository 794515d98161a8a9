/*
 * Serves cookies through UserSessionHolder: the Uma getters load all cookies from the persistor on
 * every call and reshape them into a header value or name-keyed maps, while the Hvs getters return
 * fixed text. Both mutators look a cookie up by name, change the persistor, then always call
 * clearSession on the jar.
 */
package gpm.tnt_premier.data.userSession

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import javax.inject.Inject
import okhttp3.Cookie

class UserSessionStorage @Inject constructor(
    private val umaCookiePersistor: CookiePersistor,
    private val umaCookieJar: PersistentCookieJar
) : UserSessionHolder {
    companion object {

    }

    /**
     * Constant text; it never reads the persistor.
     */
    override fun getHvsCookieValue(): String {
        return """JSESSIONID=;CSESSIONID="""
    }

    override fun getHvsCookieHeader(): String {
        return """Cookie:${getHvsCookieValue()}"""
    }

    override fun getUmaCookieValue(): String {
        // Joins name=value pairs with semicolons, e.g. a=1 and b=2 give a=1;b=2, and no cookies
        // give an empty string.
        val umaCookiePairs = getUmaCookieMap().toList()
        return umaCookiePairs.joinToString(";") { "${it.first}=${it.second}" }
    }

    override fun getUmaCookieMap(): Map<String, String> {
        val umaLoadAllCookies = umaCookiePersistor.loadAll()
        // If two cookies share a name, associate keeps the later one, so only one value per name
        // survives.
        return umaLoadAllCookies.associate { it.name to it.value }
    }

    override fun getUmaCookieExpiredAt(): Map<String, Long> {
        val umaLoadAllCookies = umaCookiePersistor.loadAll()
        return umaLoadAllCookies.associate { it.name to it.expiresAt }
    }

    /**
     * Берём куку с заданным именем из персистора
     */
    fun getUmaCookie(name: String): Cookie? {
        val umaLoadAllCookies = umaCookiePersistor.loadAll()
        // Yields the first cookie with that name, else null.
        if (umaLoadAllCookies.any { it.name == name }) {
            return umaLoadAllCookies.find { it.name == name }
        }
        return null
    }

    /**
     * Можем находить и изменять куки в персистенторе, а потом чистить сессию
     */
    override fun setExpiredTimeUmaCookie(name: String, newTime: Long) {
        val cookie = getUmaCookie(name)
        if (cookie != null) {
            // A copy keeps name, path, value, flags and domain kind, changing only the expiry.
            val newCookie = Cookie.Builder()
                .name(cookie.name)
                .path(cookie.path)
                .value(cookie.value)
                .expiresAt(newTime)
                .apply {
                    if (cookie.httpOnly) {
                        httpOnly()
                    }
                    if (cookie.secure) {
                        secure()
                    }
                    if (cookie.hostOnly) {
                        hostOnlyDomain(cookie.domain)
                    } else {
                        domain(cookie.domain)
                    }
                }
                .build()
            umaCookiePersistor.saveAll(listOf(newCookie))
        }
        // Runs even when no cookie matched.
        umaCookieJar.clearSession()
    }

    override fun deleteUmaCookie(name: String) {
        getUmaCookie(name)?.let {
            umaCookiePersistor.removeAll(listOf(it))
        }
        umaCookieJar.clearSession()
    }
}
