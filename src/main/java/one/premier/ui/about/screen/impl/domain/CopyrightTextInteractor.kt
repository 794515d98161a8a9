package one.premier.ui.about.screen.impl.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.feature.account.AccountFeature

internal class CopyrightTextInteractor(
    accountFeature: AccountFeature,
    coroutineScope: CoroutineScope
) {

    val state: StateFlow<String> = accountFeature.appConfigState
        .map { it?.copyrightText.orEmpty() }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = accountFeature.appConfigState.value?.copyrightText.orEmpty()
        )
}
