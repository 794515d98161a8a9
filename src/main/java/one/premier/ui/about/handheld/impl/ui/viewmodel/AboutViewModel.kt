package one.premier.ui.about.handheld.impl.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import one.premier.ui.about.handheld.impl.domain.AboutAnalyticsInteractor
import one.premier.ui.about.handheld.impl.domain.AboutPageItem
import one.premier.ui.about.handheld.impl.domain.AboutPageItemsInteractor
import one.premier.ui.about.handheld.impl.ui.view.AboutViewEffect
import one.premier.ui.about.handheld.impl.ui.view.AboutViewState
import one.premier.ui.about.screen.AboutScreenFeature
import one.premier.ui.about.user.info.AboutUserInfoFeature

internal class AboutViewModel(
    private val aboutScreenFeature: AboutScreenFeature,
    aboutUserInfoFeature: AboutUserInfoFeature,
    private val aboutPageItemsInteractor: AboutPageItemsInteractor,
    private val converter: AboutPageItemsToAboutViewStateConverter,
    private val aboutAnalyticsInteractor: AboutAnalyticsInteractor,
) : ViewModel() {

    /**
     * Rebuilt whenever either feature state emits. The initial value computes the same items
     * synchronously from each state's current value, so onClickCopy can read itemsState.value
     * before combine first emits.
     */
    private val itemsState: StateFlow<List<AboutPageItem>> = combine(
        flow = aboutScreenFeature.state,
        flow2 = aboutUserInfoFeature.state,
        transform = { screenState, userInfoState ->
            aboutPageItemsInteractor.buildItems(
                appInfo = screenState.appInfo,
                userInfoState = userInfoState
            )
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = aboutPageItemsInteractor.buildItems(
            appInfo = aboutScreenFeature.state.value.appInfo,
            userInfoState = aboutUserInfoFeature.state.value
        )
    )

    /**
     * Declared after itemsState because its initial value reads itemsState.value. Property
     * initializers run in order, so swapping the two would read a field that is not yet set.
     */
    val viewState: StateFlow<AboutViewState> = combine(
        flow = aboutScreenFeature.state,
        flow2 = itemsState,
        transform = { screenState, items ->
            // Сконвертировали AboutPageItems -> AboutViewState, подав в converter для конвертации
            // также и данные из AboutScreenState
            converter.convert(
                items = items,
                copyrightText = screenState.copyrightText
            )
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = converter.convert(
            items = itemsState.value,
            copyrightText = aboutScreenFeature.state.value.copyrightText
        )
    )

    /**
     * BUFFERED capacity lets send return without suspending until the buffer fills. Through
     * receiveAsFlow each effect reaches only one collector, and effects sent while nothing
     * collects wait in the buffer.
     */
    private val viewEffectChannel = Channel<AboutViewEffect>(Channel.BUFFERED)
    val viewEffects: Flow<AboutViewEffect> = viewEffectChannel.receiveAsFlow()

    /**
     * Only forwards the page-view event to analytics. It does not touch state or effects.
     */
    fun onShown() {
        aboutAnalyticsInteractor.trackAboutPageView()
    }

    /**
     * Reads the current title and items synchronously, then sends the effect from a coroutine
     * because Channel.send is a suspending call.
     */
    fun onClickCopy() {
        val title = viewState.value.title
        val textToPlace = aboutPageItemsInteractor.buildClipboardText(itemsState.value)
        viewModelScope.launch(
            block = {
                viewEffectChannel.send(AboutViewEffect.CopyToClipboard(title, textToPlace))
            }
        )
    }
}
