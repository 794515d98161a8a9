package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Status of a sport broadcast as the API sends it. Only a live broadcast is told apart; Gson leaves
 * any other value null.
 */
enum class BroadcastStatus {
    @SerializedName(value = "live", alternate = ["LIVE"])
    LIVE,
}
