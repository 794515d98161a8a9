/*
 * Vote kinds with numeric ids; Gson reads and writes each by the string in its annotation.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

enum class Vote(val id: Int) {
    @SerializedName("numeric")
    NUMERIC(1),
    @SerializedName("like/dislike")
    LIKE_DISLIKE(2),
    @SerializedName("palms")
    PALMS(3)
}
