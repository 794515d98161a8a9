/*
 * Exposes userAgent as a map from string keys to string values.
 */
package gpm.tnt_premier.domain.entity.api

@Deprecated("Удалить этот источник и перевести на базовые интерцепторы или вызовы INetworkMetadata")
interface UserAgentHeaderProvider {
    val userAgent: Map<String, String>
}
