/*
 * Holds a mutable list of scenario strings that starts null and has no Gson annotations.
 */
package gpm.tnt_premier.domain.entity.video

data class RecmScenarios(
    var scenarios: List<String>? = null
)
