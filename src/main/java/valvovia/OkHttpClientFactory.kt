/*
 * Supplies a new default OkHttpClient on each call, with FACTORY as one shared factory.
 */
package valvovia

import okhttp3.OkHttpClient

class OkHttpClientFactory : Function0<OkHttpClient> {
    override operator fun invoke(): OkHttpClient = OkHttpClient()

    companion object {
        val FACTORY = OkHttpClientFactory()
    }
}
