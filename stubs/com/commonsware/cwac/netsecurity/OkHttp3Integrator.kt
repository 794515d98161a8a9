// Stand-in for CWAC-NetSecurity (com.commonsware.cwac.netsecurity), which Maven Central does not
// serve: hands a trust manager built by TrustManagerBuilder to an OkHttp builder. With the
// platform enforcing the network security configuration, the builder keeps its own trust manager.
package com.commonsware.cwac.netsecurity

import okhttp3.OkHttpClient

object OkHttp3Integrator {

    @JvmStatic
    fun applyTo(tmb: TrustManagerBuilder, builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
