/*
 * Sets up the GID SDK: under instrumented tests it delegates to a test setup, otherwise it
 * registers the app's service factory and turns off the SDK's account-manager use.
 */
package gpm.tnt_premier.features.account

import gpm.tnt_premier.features.account.mock.initGidTest
import org.koin.java.KoinJavaComponent
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator

fun initGid() {
    // The Koin property defaults to false when it was never set, so normal runs take the else
    // branch.
    if (KoinJavaComponent.getKoin().getProperty("android_test_running", false)) {
        initGidTest()
    } else {
        GidServiceLocator.addFactory(GidPremierFactory())
        GidSdk.isAccountManagerEnabled = false
    }
}
