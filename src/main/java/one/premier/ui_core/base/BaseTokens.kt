/*
 * Builds messages such as "icon must not be null in Loading, Error state".
 */
package one.premier.ui_core.base

interface BaseTokens {
    fun generateNullParamError(
        errorParam: String,
        vararg states: String,
    ): String {
        return "${errorParam} must not be null " +
                "in ${states.joinToString()} state"
    }
}
