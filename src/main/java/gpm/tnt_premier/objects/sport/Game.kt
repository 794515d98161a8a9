/*
 * Gson model of one game. Its scalar fields read snake_case JSON keys, and its nested lists hold
 * Participant and LinkedMaterial objects. A computed property picks which progress text to show.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("format")
    val format: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("tournament_id")
    val tournamentID: String,
    @SerializedName("tour_name")
    val tourName: String?,
    @SerializedName("result")
    val result: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("game_progress_short")
    val gameProgressShort: String? = null,
    @SerializedName("game_progress_regular")
    val gameProgressRegular: String? = null,
    @SerializedName("participants")
    val participants: List<Participant>,
    @SerializedName("linked_materials")
    val linkedMaterials: List<LinkedMaterial>,
) {
    /**
     * Has no backing field, so Gson neither reads nor writes it. It returns the regular progress,
     * or the short one when regular is null, so regular null and short "x" give "x".
     */
    val gameProgress: String?
        get() = gameProgressRegular ?: gameProgressShort
}
