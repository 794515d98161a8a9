/*
 * Gson model holding the nullable profile found under the "profile" key.
 */
package gpm.tnt_premier.domain.entity.profile.selectprofile

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.domain.entity.profile.Profile

class Device(
    @SerializedName("profile") val profile: Profile?,
)
