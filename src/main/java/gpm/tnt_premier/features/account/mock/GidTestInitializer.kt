package gpm.tnt_premier.features.account.mock

import android.content.Context
import org.koin.java.KoinJavaComponent
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R

/**
 * GID setup under instrumentation tests: the backend API is the mocked one, sent to the backend
 * base URL from resources; the account manager stays off as in the production setup.
 */
fun initGidTest() {
    val context: Context = KoinJavaComponent.getKoin().get()
    GidServiceLocator.addFactory(GidBackendMockedFactory(context.getString(R.string.gid_backend_base_url)))
    GidSdk.isAccountManagerEnabled = false
}
