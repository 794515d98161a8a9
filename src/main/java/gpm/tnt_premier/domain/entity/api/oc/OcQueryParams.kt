/*
 * Joins a list of codes with commas into one query parameter value, e.g. listOf("a", "b") gives
 * "a,b".
 */
package gpm.tnt_premier.domain.entity.api.oc

object OcQueryParams {

    const val QUERY_PARAM_LIST_SEPARATOR = ","

    /**
     * список кодов через [QUERY_PARAM_LIST_SEPARATOR]
     */
    fun queryParamList(paramList: List<String>) = paramList.joinToString(QUERY_PARAM_LIST_SEPARATOR)
}
