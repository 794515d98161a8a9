/*
 * Suspending token refresh takes a proceed callback and an optional empty-response callback that
 * defaults to doing nothing.
 */
package gpm.tnt_premier.legacy

@Deprecated("Нужно будет удалить и переписать")
interface IAuthProvider {

    suspend fun updateAuthToken(
        proceed: () -> Unit,
        onEmptyResponse: () -> Unit = {}
    )

    fun clearAuthData()
}
