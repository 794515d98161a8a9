/*
 * Wraps a blocking lookup of every address for a host name in a Callable so that an executor can
 * run it.
 */
package valvovia

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

class HostnameResolver(@JvmField val hostname: String, @JvmField val kind: Int) : Callable<List<InetAddress>> {
    @Throws(UnknownHostException::class)
    override fun call(): List<InetAddress> {
        // Every kind value does the same lookup.
        return when (kind) {
            0 -> InetAddress.getAllByName(hostname).toList()
            else -> InetAddress.getAllByName(hostname).toList()
        }
    }
}
