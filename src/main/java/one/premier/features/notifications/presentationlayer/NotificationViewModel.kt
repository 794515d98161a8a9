/*
 * Owns the coroutine scope that the notification flux controller runs in. It also exposes the raw
 * provider flows to callers that collect them directly instead of reading the store.
 */
package one.premier.features.notifications.presentationlayer

import androidx.lifecycle.ViewModel

import gpm.premier.component.presentationlayer.States

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

import one.premier.features.notifications.businesslayer.NotificationData
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.features.notifications.datalayer.NotificationProvider

class NotificationViewModel : ViewModel() {

    /**
     * This provider is constructed here and is separate from the one the controller injects from
     * Koin.
     */
    private val provider = NotificationProvider()
    /**
     * SupervisorJob stops one failed collection from cancelling the others. Cancelling this scope
     * in onCleared stops every collection the controller launched.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val controller = NotificationFluxController.initFluxController(scope)

    fun getNotificationData(type: NotificationDialogType): Flow<States<NotificationData>> {
        return provider.getNotificationData(type)
    }

    fun makeRequest(type: NotificationDialogType): Flow<States<Any>> {
        return provider.makeRequest(type)
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
