package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Model to represent track account object in json.
 * uid : <>
 * net : <>
 * phone : <>
 * "is_deleted": "1"
 */
class Account {
    @Expose
    var uid: String? = null

    @Expose
    var net: Int? = null

    @Expose
    var phone: Any? = null

    /**
     * Kept as a String, not a Boolean, because the json sends values such as "1".
     */
    @Expose
    @SerializedName("is_deleted")
    var isDeleted: String ? = null
}
