package one.premier.ui.about.screen.impl.domain.entity

import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.feature.support.info.entity.SupportInfoState

/**
 * Support info defaults to Hidden, so callers may leave it out.
 */
data class AboutScreenData(
    val localTime: String,
    val ipAddress: String?,
    val copyright: String,
    val connectivityState: ConnectivityState,
    val supportInfoState: SupportInfoState = SupportInfoState.Hidden,
)
