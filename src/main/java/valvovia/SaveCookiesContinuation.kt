package valvovia

import io.ktor.client.plugins.cookies.HttpCookies

/**
 * затычка для операции saveCookiesFrom
 */
private suspend fun HttpCookies.saveCookies() = saveCookiesFrom(null)
