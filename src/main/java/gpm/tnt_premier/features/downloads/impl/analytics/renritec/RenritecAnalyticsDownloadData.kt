package gpm.tnt_premier.features.downloads.impl.analytics.renritec

import java.util.UUID
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsAppData

/**
 * Each instance built without a sessionId gets its own id, and copy() keeps the existing one.
 */
data class RenritecAnalyticsDownloadData(
    val renritecAnalyticsAppData: RenritecAnalyticsAppData,
    // a fresh session id is generated when none is given
    val sessionId: String = UUID.randomUUID().toString(),
)
