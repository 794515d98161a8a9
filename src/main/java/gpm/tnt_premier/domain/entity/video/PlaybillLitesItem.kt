/*
 * Gson model for one entry in a playbill list. Every property is nullable, so a missing key comes
 * through as null. Values such as startTime, endTime and the yes/no markers stay raw strings for
 * callers to parse.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

/**
 * Rating, picture and playbillSeries map to their own nested classes, and the property cUTVStatus
 * reads the JSON key CUTVStatus.
 */
data class PlaybillLitesItem(
    @b("playTimes") val playTimes: String?,
    @b("rating") val rating: RatingResponse?,
    @b("hasRecordingPVR") val hasRecordingPVR: String?,
    @b("isNPVR") val isNPVR: String?,
    @b("picture") val picture: PictureTvHomePlaybillLitesItem?,
    @b("isFillProgram") val isFillProgram: String?,
    @b("isCPVR") val isCPVR: String?,
    @b("isLocked") val isLocked: String?,
    @b("CUTVStatus") val cUTVStatus: String?,
    @b("name") val name: String?,
    @b("startTime") val startTime: String?,
    @b("reminderStatus") val reminderStatus: String?,
    @b("endTime") val endTime: String?,
    @b("ID") val id: String?,
    @b("channelID") val channelID: String?,
    @b("playbillSeries") val playbillSeries: PlaybillSeries?,
    @b("isCUTV") val isCUTV: String?
)
