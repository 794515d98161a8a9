/*
 * Integer response codes; success has two values, 0 and 200, so matching success means testing for
 * both.
 */
package gpm.tnt_premier.domain.entity.api.oc

object OcResponseCode {

    const val CODE_SUCCESS = 0
    const val CODE_SUCCESS_200 = 200
    const val CODE_ERROR_AUTH = 2
    const val CODE_USER_NOT_FOUND = 400
    const val CODE_ERROR_SESSION = 401
    const val CODE_SOCIAL_ACC_NOT_TIED = 4
}
