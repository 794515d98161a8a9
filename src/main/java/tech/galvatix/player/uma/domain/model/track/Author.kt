package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model to represent track author object in json.
 * name: <>,
 * url: <>,
 * logo: <>,
 * id: <>,
 * "accounts": <>,
 */
class Author (
    @Expose
    val id: Int?,

    @Expose
    val url: String?,

    @Expose
    val accounts: Array<Account>?,

    @Expose
    val logo: Any?,

    @Expose
    @SerializedName("name")
    val name: String?
)
