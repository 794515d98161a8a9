/*
 * Maps the "result" key into a nullable Result typed by Profile.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.Profile

class ProfileListResponse
(

    @SerializedName("result")
    val result: Result<Profile>?

)
