/*
 * Runs one of three refresh jobs as a suspend lambda, chosen by mode. Each job casts source to the
 * type it needs, so a mismatched pair fails with ClassCastException. Mode 0 collects a fragment's
 * notification icon flow, mode 1 reads a DataStoreImpl, and every other mode refreshes network
 * info.
 */
package valvovia

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.NotificationClickCollector
import kotlinx.coroutines.CoroutineScope
import one.premier.feature.network.info.impl.NetworkInfoFeatureImpl

class BackgroundRefreshCoroutine(
    val source: Any,
    val forceRefresh: Boolean,
    val mode: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when {
            mode == 0 -> {
                val fragment = source as ContentTabHeaderFragment
                fragment.profileViewModel.notificationIcon.collect(NotificationClickCollector(fragment, forceRefresh))
            }
            mode == 1 -> {
                val store = source as DataStoreImpl<*>
                val currentState = store.h.currentState
                // When the state is Final, store.h.currentState is read again and returned, and no
                // data read runs.
                if (currentState is Final) {
                    store.h.currentState
                } else {
                    try {
                        store.b()
                    } catch (e: Throwable) {
                        return ReadException<Any?>(e, -1)
                    }
                    store.readDataAndUpdateCache(forceRefresh)
                }
            }
            else -> {
                source as NetworkInfoFeatureImpl
                val networkInfoInteractor = source.networkInfoInteractor
                networkInfoInteractor.refresh(forceRefresh)
                Unit
            }
        }
    }
}
