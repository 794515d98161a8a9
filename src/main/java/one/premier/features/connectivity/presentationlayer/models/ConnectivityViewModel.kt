/*
 * Lets the UI layer read connectivity by passing every call to the app's ConnectivityManager. The
 * manager is taken from Injector the first time it is used. Both methods return exactly what the
 * manager returns and add no state of their own.
 */
package one.premier.features.connectivity.presentationlayer.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import one.premier.base.injector.Injector
import one.premier.features.connectivity.businesslayer.ConnectivityStates
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager

internal class ConnectivityViewModel: ViewModel() {
    //region properties
    //---------------------------
    protected val manager by lazy { Injector.inject<ConnectivityManager>() }
    //---------------------------
    //endregion properties

    //region public
    //---------------------------
    fun connectivityState(): MutableLiveData<ConnectivityStates> { return manager.state() }
    fun isNetworkAvailable() = manager.isNetworkAvailable()
    //endregion public
}
