/*
 * Java-serializable image holder whose url Gson fills; equality and hash use only the url.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Image: Serializable {
    @SerializedName("url")
    var url = ""

    override fun equals(other: Any?): Boolean {
        return (other as? Image)?.url == this.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
