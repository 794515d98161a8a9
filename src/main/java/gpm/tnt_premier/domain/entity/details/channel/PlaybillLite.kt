/*
 * Compact playbill record that Gson builds from JSON, with channel and program IDs, start and end
 * times, flags such as isCUTV, and nested picture, series and rating objects.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

/**
 * Flags and times are all nullable strings, so callers must parse the text themselves, and a
 * missing key leaves null.
 */
data class PlaybillLite (

    @b("CUTVStatus")
    var CUTVStatus: String? = null,

    @b("channelID")
    var channelID: String? = null,

    @b("endTime")
    var endTime: String? = null,

    @b("hasRecordingPVR")
    var hasRecordingPVR: String? = null,

    @b("ID")
    var ID: String? = null,

    @b("isCPVR")
    var isCPVR: String? = null,

    @b("isCUTV")
    var isCUTV: String? = null,

    @b("isFillProgram")
    var isFillProgram: String? = null,

    @b("isNPVR")
    var isNPVR: String? = null,

    @b("name")
    var name: String? = null,

    @b("picture")
    var picture: Picture? = null,

    @b("playbillSeries")
    var playbillSeries: PlaybillSeries? = null,

    @b("rating")
    var rating: Rating? = null,

    @b("reminderStatus")
    var reminderStatus: String? = null,

    @b("startTime")
    var startTime: String? = null
)
