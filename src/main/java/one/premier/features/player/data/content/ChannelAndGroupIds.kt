/*
 * Gson-mapped, Java-serializable bundle of optional channel, group and selected item ids.
 */
package one.premier.features.player.data.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data
class ChannelAndGroupIds(
  @SerializedName("channelId")
  val channelId: String? = null,
  @SerializedName("channelGroupId")
  val channelGroupId: Int? = null,
  @SerializedName("selectedGroupItemId")
  val selectedGroupItemId: String? = null
) : Serializable {

  companion object {
    /**
     * A fixed version keeps stored instances deserializable.
     */
    private const val serialVersionUID: Long = 1L
  }

}
