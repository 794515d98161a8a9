/*
 * Tracks whether notifications are on for one piece of content, identified by a string id, and
 * switches that setting through the account manager. load stores the id and publishes the fetched
 * status into stateFlow. The toggle overload without an id reuses that stored id and the last
 * Success status, so it does nothing until load has run. Every change goes through stateFlow: null
 * after reset, Pending while a toggle runs, then Success or Fail. isNotificationEnabled and
 * permissionRequest read only the Success values.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.NotificationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import one.premier.features.handheld.domain.entity.ifNull
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools
import ru.valvoro.models.toIntSafety

@StabilityInferred(parameters = 0)
class ContentNotificationViewModel : ViewModel() {

    /**
     * Set only by load. While it is null, the toggle overload without an id returns at once.
     */
    private var currentTvId: String? = null

    internal val stateFlow: MutableStateFlow<States<SuccessData>?> = MutableStateFlow(null)

    fun toggle(pushEnabled: Boolean, checkSubscribeStatus: Boolean = false) {
        val tvId = currentTvId ?: return
        // Any state other than Success, including Fail, Pending or null, counts as not subscribed,
        // so the next toggle asks to subscribe.
        val subscribed = (stateFlow.value as? Success<SuccessData>)?.result?.subscribed == true
        toggle(pushEnabled, tvId, subscribed, checkSubscribeStatus)
    }

    fun toggle(pushEnabled: Boolean, tvId: String?, subscribed: Boolean = false, checkSubscribeStatus: Boolean = false) {
        // While a toggle is in flight, further calls do nothing until its callback replaces
        // Pending.
        if (stateFlow.value is Pending) return
        stateFlow.value = Pending()
        // Asks for the opposite of the current status. On success the callback keeps that target;
        // otherwise it keeps the old status. For example, subscribed = true asks for false; if the
        // call fails, the callback publishes subscribed = true and toggled = false, so
        // permissionRequest stays silent.
        val subscribe = !subscribed.ifNull(false)
        accountManager.addContentNotification(
            pushEnabled,
            NotificationSetting(tvId?.toIntSafety(), subscribe),
            checkSubscribeStatus
        ) { success, _ ->
            stateFlow.value = Success(SuccessData(subscribed = if (success == true) subscribe else !subscribe, toggled = success == true))
        }
    }

    fun isAuthorized(): Boolean = accountManager.isAuthorized()

    fun load(tvId: String?) {
        currentTvId = tvId
        // A null id sends an empty list. The status is true only if some returned setting has the
        // same id and is subscribed. A null response publishes Fail with the error. Here toggled
        // keeps its default of false.
        accountManager.contentNotification(
            listOfNotNull(tvId?.toIntSafety())
        ) { response, error ->
            stateFlow.value = response
                ?.let { Success(SuccessData(it.result.any { setting -> setting.tvId == tvId?.toIntSafety() && setting.subscribed })) }
                ?: Fail(error)
        }
    }

    fun state(): StateFlow<States<SuccessData>?> = stateFlow.asStateFlow()

    /**
     * Whether notifications of the loaded content are on, from each loaded or toggled status.
     */
    val isNotificationEnabled: Flow<Boolean>
        get() = stateFlow.filterIsInstance<Success<SuccessData>>().map { it.result.subscribed }

    /**
     * Emits when a toggle has just turned the content's notifications on while the system keeps
     * the app's notifications off, so the screen can ask to allow them. The status already held
     * when collection starts is skipped, so a recreated screen does not ask again.
     */
    val permissionRequest: Flow<Unit>
        get() = stateFlow.drop(1)
            .filterIsInstance<Success<SuccessData>>()
            .filter { it.result.toggled && it.result.subscribed && !NotificationManagerCompat.from(context).areNotificationsEnabled() }
            .map { }

    /**
     * Once the state is null, the toggle overload without an id treats the content as not
     * subscribed.
     */
    fun reset() {
        stateFlow.value = null
    }

    /**
     * toggled tells a successful toggle apart from a loaded status, and only a successful toggle
     * can trigger permissionRequest.
     */
    @StabilityInferred(parameters = 0)
    data class SuccessData(
        val subscribed: Boolean,
        var toggled: Boolean = false
    )

    private val context: Context by KoinJavaComponent.getKoin().inject()

    // Resolved lazily from Koin's root scope
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<AccountManager>() }
    }

    companion object {
        @Deprecated("Move to onResult callback error codes")
        const val INTERNAL_SERVER_ERROR_CODE = 500
    }

}
