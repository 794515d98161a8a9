package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

@StabilityInferred(parameters = 0)
internal class ContentUnavailableDialogViewModel : ViewModel() {

    // Resolved lazily from Koin's root scope
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<AccountManager>() }
    }
    /**
     * True while the manager's profile change is pending. A value set through profileChange() is replaced
     * by the next emission.
     */
    private val profileChangeState = MutableStateFlow(false)

    fun isProfileChange() = profileChangeState.value
    fun profileChange(result: Boolean) { profileChangeState.value = result }

    init {
        // Collection runs in viewModelScope and stops when the view model is cleared.
        accountManager.profileChangeFlow().onEach {
            profileChangeState.value = it is Pending
        }.launchIn(viewModelScope)
    }

}
