/*
 * Holds the details of an analytics error: a full message, an optional short message (empty by
 * default), its error type and an optional video track type.
 */
package one.premier.feature.renritec.analytics.api.entity.params

import one.premier.feature.renritec.analytics.api.entity.RedashErrorType
import one.premier.feature.renritec.analytics.api.entity.RedashVideoTrackType

public data class ErrorParams(
    public val errorMessage: String,
    public val errorShortMessage: String = "",
    public val errorType: RedashErrorType,
    public val errorVideoTrackType: RedashVideoTrackType? = null,
)
