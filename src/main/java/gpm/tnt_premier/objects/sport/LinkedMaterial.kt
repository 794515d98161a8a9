/*
 * Gson record linking material to a game node, with goal index and time kept as strings.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class LinkedMaterial(
    @SerializedName("type"     ) val type : String,
    @SerializedName("node_id"  ) val nodeID: String,
    @SerializedName("game_id"  ) val gameID: String,
    @SerializedName("role"     ) val role     : String,
    @SerializedName("goal_index") val goalIndex: String,
    @SerializedName("goal_time") val goalTime: String
){
    /**
     * Exact, case-sensitive match on role; any other value gives false.
     */
    fun isMatchTranslation(): Boolean = (role == "matchtv_video_translation")
}
