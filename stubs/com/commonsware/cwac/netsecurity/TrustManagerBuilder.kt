// Stand-in for CWAC-NetSecurity (com.commonsware.cwac.netsecurity), which Maven Central does not
// serve: the builder of a trust manager from the app's network security configuration. Android 7
// and later apply the manifest's configuration themselves, so this stand-in adds no rules of its own.
package com.commonsware.cwac.netsecurity

import android.content.Context

class TrustManagerBuilder {

    /**
     * Takes the configuration the manifest names; the platform already enforces it.
     */
    fun withManifestConfig(ctxt: Context): TrustManagerBuilder = this
}
