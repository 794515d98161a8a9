package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model to represent track CATEGORY object in json.
 * "category_url": <>,
 * id: <>,
 * name: <>,
 * "short_name": <>,
 */
class Category() {

    @Expose
    @SerializedName("category_url")
    var categoryUrl: String? = null

    /**
     * Without SerializedName, Gson reads the json key that matches the property name exactly.
     */
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

    @Expose
    @SerializedName("short_name")
    var shortName: String? = null

}
