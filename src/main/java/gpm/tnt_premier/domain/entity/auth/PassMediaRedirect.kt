/*
 * Names of the code and state query parameters of a PassMedia redirect.
 */
package gpm.tnt_premier.domain.entity.auth

object PassMediaRedirect {
    const val QUERY_CODE = "code"
    const val QUERY_STATE = "state"
}
