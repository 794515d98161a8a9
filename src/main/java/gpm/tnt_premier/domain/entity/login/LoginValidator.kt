/*
 * Contract for checking login and password strings, where true means the value passes.
 */
package gpm.tnt_premier.domain.entity.login

interface LoginValidator {

    fun isLoginCorrect(login: String): Boolean

    fun isPasswordCorrect(password: String): Boolean
}
