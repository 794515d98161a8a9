/*
 * Three gender constants that Gson maps to and from lowercase JSON strings.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

enum class ProfileGender {
    @SerializedName("boy")
    BOY,

    @SerializedName("girl")
    GIRL,

    @SerializedName("collective")
    COLLECTIVE,
}
