package gpm.tnt_premier.domain.entity

import gpm.tnt_premier.domain.entity.login.UserLoginValidator
import javax.inject.Inject

/**
 * Checks the e-mail and password of the auth screens with the login validator's patterns: the
 * e-mail is the login.
 */
class UserAuthValidator @Inject constructor() : AuthValidator {

    private val loginValidator = UserLoginValidator()

    override fun isPasswordCorrect(password: String): Boolean = loginValidator.isPasswordCorrect(password)

    override fun isEmailCorrect(login: String): Boolean = loginValidator.isLoginCorrect(login)
}
