/*
 * Gson model for a body whose "result" object holds an "items" array of downloadable devices,
 * empty by default.
 */
package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.domain.entity.download.device.DownloadableDevice

class AccountDevices {
    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("items")
        var items = emptyList<DownloadableDevice>()
    }
}
