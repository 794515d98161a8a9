/*
 * Holds only integer error codes for token, device and profile failures. The interface declares no
 * methods.
 */
package gpm.tnt_premier.legacy

@Deprecated(
    "Старая реализация"
)
interface IAuthInteractor {

    companion object {
        const val TOKEN_ERROR_UNAUTH = 1401
        const val TOKEN_ERROR_EXPIRED = 1402
        const val DEVICE_NOT_FOUND = 1403
        const val PROFILE_NOT_CHOSEN = 1411
        const val PROFILE_NOT_FOUND = 4000
    }

}
