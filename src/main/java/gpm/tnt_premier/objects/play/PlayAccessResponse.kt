/*
 * Gson-mapped reply with an optional id that alone drives equality and hashing.
 */
package gpm.tnt_premier.objects.play

import com.google.gson.annotations.SerializedName

internal data class PlayAccessResponse(
    @SerializedName("id")
    val id: String? = null,
) {
    override fun toString(): String = "PlayAccessResponse(id=$id)"

    /**
     * A null id hashes to 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int = id.hashCode()
}
