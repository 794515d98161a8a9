/*
 * Supplies a one-entry User-Agent header map whose value comes from INetworkMetadata. The metadata
 * is resolved through Injector on first access and then reused, but the map is rebuilt on every
 * read.
 */
package gpm.tnt_premier.data.api

import gpm.tnt_premier.domain.entity.api.UserAgentHeaderProvider
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import javax.inject.Inject
import one.premier.base.injector.Injector

@Deprecated(message = "Удалить эот источник user-agentб перевести на INetworkMetadata")
class DeviceUserAgentHeaderProvider @Inject constructor(): UserAgentHeaderProvider {
    val metadata: INetworkMetadata by lazy{
        Injector.inject(null, INetworkMetadata::class.java)
    }

    override val userAgent: Map<String, String>
        get() = mapOf("User-Agent" to metadata.userAgent())
}
