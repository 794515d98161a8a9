/*
 * Names a track's type by number, key and display title, read by Gson from the annotated keys and
 * kept Serializable.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Type(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed version means a serialized stream reads back only into a class declaring the
         * same value.
         */
        private const val serialVersionUID = 2L
    }

    override fun toString(): String {
        return "Type(id=$id, name=$name, title=$title)"
    }
}
