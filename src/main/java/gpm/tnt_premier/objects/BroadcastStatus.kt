package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Status of a sport broadcast as the API sends it: announced, live or archived (the sport event's
 * stages).
 */
enum class BroadcastStatus {
    @SerializedName(value = "announce", alternate = ["ANNOUNCE"])
    ANNOUNCE,

    @SerializedName(value = "live", alternate = ["LIVE"])
    LIVE,

    @SerializedName(value = "archive", alternate = ["ARCHIVE"])
    ARCHIVE,
}
