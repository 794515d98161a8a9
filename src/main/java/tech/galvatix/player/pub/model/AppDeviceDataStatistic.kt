package tech.galvatix.player.pub.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  contains information about app and user device.
 *
 *  @param appn name of application
 *  @param appv version of application
 *  @param dvid numeric representation of the device type
 *  @param dvt type of device
 */
@Parcelize
data class AppDeviceDataStatistic(
    val appn: String?,
    val appv: String?,
    val dvid: Int?,
    val dvt: String?,
) : Parcelable {

    /**
     * Matches the generated data class format. Null fields print as the text null.
     */
    override fun toString(): String = "AppDeviceDataStatistic(" +
        "appn=$appn, " +
        "appv=$appv, " +
        "dvid=$dvid, " +
        "dvt=$dvt" +
        ")"
}
