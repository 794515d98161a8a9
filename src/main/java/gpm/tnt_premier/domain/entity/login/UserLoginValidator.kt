/*
 * Regex-based LoginValidator whose checks each compile a pattern and report whether find() locates
 * a match.
 */
package gpm.tnt_premier.domain.entity.login

import java.util.regex.Pattern

import javax.inject.Inject

internal class UserLoginValidator @Inject constructor(): LoginValidator {

    private companion object {
        const val LOGIN_PATTERN = "^[\\p{L}0-9._%+-]+@[\\p{L}0-9.-]+\\.[\\p{L}]{2,6}\$"
        /**
         * Unanchored, so any string of six or more characters with a digit and a lowercase letter
         * passes, such as "abc123".
         */
        const val PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z]).{6})"
    }


    private fun isCorrect(patternStr: String, data: String): Boolean {
        val pattern = Pattern.compile(patternStr)
        val matcher = pattern.matcher(data)
        return matcher.find()
    }

    override fun isLoginCorrect(login: String): Boolean = isCorrect(LOGIN_PATTERN, login)
    override fun isPasswordCorrect(password: String): Boolean = isCorrect(PASSWORD_PATTERN, password)

}
