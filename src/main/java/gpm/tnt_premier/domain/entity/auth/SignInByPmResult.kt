/*
 * Sign-in outcome: Success tells whether a user was created, otherwise Error.
 */
package gpm.tnt_premier.domain.entity.auth

sealed class SignInByPmResult {
    /**
     * Both subtypes inherit code and message, which are mutable and null until set.
     */
    var code: Int? = null
    var message: String? = null
    class Success(val isCreatedUser: Boolean) : SignInByPmResult()
    object Error : SignInByPmResult()
}
