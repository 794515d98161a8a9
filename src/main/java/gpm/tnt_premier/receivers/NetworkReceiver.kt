package gpm.tnt_premier.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import javax.inject.Inject
import one.premier.features.handheld.domain.managers.RestrictionManager
import org.koin.java.KoinJavaComponent

/**
 * Tells the RestrictionManager about every connectivity change, so play and download
 * restrictions follow the current network. Without an argument the manager comes from Koin.
 */
class NetworkReceiver @Inject constructor(
    private val restrictionManager: RestrictionManager,
) : BroadcastReceiver() {

    constructor() : this(KoinJavaComponent.get(RestrictionManager::class.java))

    override fun onReceive(context: Context?, intent: Intent?) {
        restrictionManager.onConnectionChanged()
    }

    companion object {
        @Suppress("DEPRECATION")
        val intentFilter: IntentFilter
            get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
