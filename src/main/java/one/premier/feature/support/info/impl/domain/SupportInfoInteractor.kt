/*
 * Loads support info through the repository and publishes it as a StateFlow of Loading, Content,
 * Hidden or Error. Each refresh launches its own request in the injected scope. On success the
 * state becomes Content, or Hidden when the repository returns null. On failure the last loaded
 * content is shown again if there is any, otherwise Error. Both handlers share the content field,
 * so a failed refresh after a success keeps the old data visible.
 */
package one.premier.feature.support.info.impl.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import one.premier.core.network.entity.onFail
import one.premier.core.network.entity.onSuccess
import one.premier.feature.support.info.entity.SupportInfo
import one.premier.feature.support.info.entity.SupportInfoState
import one.premier.feature.support.info.impl.logi

internal class SupportInfoInteractor(
    private val repository: SupportInfoRepository,
    private val coroutineScope: CoroutineScope,
) {

    private val mutableState = MutableStateFlow<SupportInfoState>(SupportInfoState.Loading)
    val state: StateFlow<SupportInfoState> = mutableState.asStateFlow()

    // Last successfully loaded content, kept to survive failed refreshes
    private var content: SupportInfoState.Content? = null

    fun refresh() {
        logi("Support info refresh requested")
        // Loading is set only when nothing is cached, so a refresh over existing content keeps
        // that content on screen until the result arrives.
        if (content == null && mutableState.value !is SupportInfoState.Loading) mutableState.value =
            SupportInfoState.Loading
        coroutineScope.launch {
            repository.getSupportInfo()
                .onSuccess { supportInfo ->
                    handleSuccess(supportInfo)
                }.onFail {
                    handleFailure()
                }
        }
    }

    private fun handleSuccess(info: SupportInfo?) {
        // A null payload clears the cache, so a later failure produces Error rather than the
        // earlier content.
        if (info == null) {
            content = null
            mutableState.value = SupportInfoState.Hidden
        } else {
            content = SupportInfoState.Content(info)
            mutableState.value = content!!
        }
        logi("Support info refresh completed: state=" + stateName(mutableState.value))
    }

    private fun handleFailure() {
        mutableState.value = if (content == null) SupportInfoState.Error else content!!
        logi("Support info refresh failed: state=" + stateName(mutableState.value))
    }

    companion object {
        /**
         * Used only to build log messages; the when covers every state type, so a new state must
         * be added here.
         */
        internal fun stateName(state: SupportInfoState) = when (state) {
            is SupportInfoState.Content -> "Content"
            SupportInfoState.Error -> "Error"
            SupportInfoState.Hidden -> "Hidden"
            SupportInfoState.Loading -> "Loading"
        }
    }
}
