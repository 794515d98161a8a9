/*
 * Returns whatever cookies CookieController has saved, or null when it has none.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.CookieController

internal class CookiesRequest : AbstractRequest<String?>() {

    override fun execute(): String? = CookieController.getSavedCookies()

}
