/*
 * Exposes sport sections through a controller bound to this ViewModel's main-thread scope, plus
 * account checks and the configured logo URL. On clearing, the controller's cache and reload timer
 * are stopped before the scope is cancelled.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.loaded

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import one.premier.base.injector.Injector
import one.premier.features.sport.presentationlayer.controllers.SportSectionsController

class SportViewModel : ViewModel() {
    val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val sportSectionsController = SportSectionsController.init(scope)

    /**
     * Emits only once the app config is loaded, and gives null when the content has no logo.
     */
    fun logoUrl(): Flow<String?> = accountManager.appConfig().loaded().map { it.result.content?.logoUrl }

    override fun onCleared() {
        // The controller is shut down before its scope is cancelled.
        sportSectionsController.apply {
            clearCache()
            stopReloadSectionsTimer()
        }
        scope.cancel()
    }

    fun hasSubscription(productId: String) = sportSectionsController.hasSubscription(productId)

    fun isAuthorized() = accountManager.isAuthorized()
}
