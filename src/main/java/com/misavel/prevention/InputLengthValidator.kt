/*
 * Checks string length limits: logins up to 255, session ids up to 1024 and UI navigation up to
 * 2048 characters.
 */
package com.misavel.prevention

object InputLengthValidator {

    fun isValidLogin(login: String): Boolean = login.length <= 255

    fun isValidSessionId(sessionId: String): Boolean =
        sessionId.length <= 1024

    fun isValidUiNavigation(uiNavigation: String): Boolean =
        uiNavigation.length <= 2048
}
