package one.premier.ui.about.screen.impl.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.feature.support.info.SupportInfoFeature
import one.premier.ui.about.screen.entity.AboutScreenState
import one.premier.ui.about.screen.impl.domain.entity.AboutScreenData

internal class AboutScreenInteractor(
    localeTimeInteractor: LocaleTimeInteractor,
    ipAddressInteractor: IpAddressInteractor,
    copyrightTextInteractor: CopyrightTextInteractor,
    private val supportInfoFeature: SupportInfoFeature,
    connectivityStateFeature: ConnectivityStateFeature,
    internal val converter: AboutScreenDataToAboutScreenStateConverter,
    coroutineScope: CoroutineScope
) {

    init {
        // The refresh runs on construction, and its outcome reaches the screen only through
        // supportInfoFeature.state, which is combined below.
        supportInfoFeature.refresh()
    }

    /**
     * combine emits once every source has a value and then re-converts on any change. Eagerly
     * starts collecting at once and keeps collecting until coroutineScope is cancelled.
     */
    val state: StateFlow<AboutScreenState> = combine(
        localeTimeInteractor.state,
        ipAddressInteractor.state,
        copyrightTextInteractor.state,
        connectivityStateFeature.state,
        supportInfoFeature.state
    ) { localTime, ipAddress, copyright, connectivityState, supportInfoState ->
        converter.convert(
            from = AboutScreenData(
                localTime = localTime,
                ipAddress = ipAddress,
                copyright = copyright,
                connectivityState = connectivityState,
                supportInfoState = supportInfoState
            )
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = with(
            AboutScreenData(
                localTime = localeTimeInteractor.state.value,
                ipAddress = ipAddressInteractor.state.value,
                copyright = copyrightTextInteractor.state.value,
                connectivityState = connectivityStateFeature.state.value,
                supportInfoState = supportInfoFeature.state.value
            )
        ) {
            // The initial value is converted synchronously from each source's current value, so
            // state holds a complete screen state before the combine coroutine first runs.
            converter.convert(from = this)
        }
    )
}
