/*
 * Gson-mapped genre whose equality compares id, main and name.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Genre : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("main")
    var main: Boolean = false

    @SerializedName("name")
    var name: String = ""

    override fun equals(other: Any?): Boolean {
        if (other is Genre) {
            return id == other.id &&
                    main == other.main &&
                    name == other.name
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes only id, so equal genres get equal hashes. Genres sharing an id but differing in
        // main or name collide yet stay unequal.
        return id.hashCode()
    }
}
