/*
 * Routes entry-point effects: a failure is mapped to text, wrapped in an alert notice and sent
 * through the shared channel; a navigation effect passes its session options to the callback.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class EntryPointEffectHandler(
    private val channel: Channel<Notice>,
    private val resourceMapper: ResourceMapper,
    private val onConfirmationNavigation: (List<SessionType>) -> Unit
) {
    suspend fun handle(effect: EntryPoint.Effect) {
        when(effect) {
            is EntryPoint.Effect.ShowFailure -> {
                val notice = Notice.alert(
                    resourceMapper.map(effect.failure)
                )
                // send can suspend until the channel has room, which is why handle suspends.
                channel.send(notice)
            }
            is EntryPoint.Effect.NavigateToConfirmation -> onConfirmationNavigation(effect.availableSessionOptions)
        }
    }
}
