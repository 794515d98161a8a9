package one.premier.ui.about.screen.entity

import one.premier.feature.support.info.entity.SupportInfoState

data class AboutScreenState(
    val appInfo: AppInfo,
    val copyrightText: String = "",
    val supportInfoState: SupportInfoState = SupportInfoState.Hidden,
)
