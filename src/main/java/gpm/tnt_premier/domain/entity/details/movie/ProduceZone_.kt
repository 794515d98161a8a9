/*
 * Gson-mapped pair of zone name and ID, both null when absent.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class ProduceZone_(
    @b("name") var name: String? = null,
    @b("ID") var id: String? = null
)
