/*
 * Network connection kinds, where toString supplies display text.
 */
package gpm.tnt_premier.domain.entity.appinfo

enum class NetWorkType
{
    WIFI, MOBILE, ETHERNET, UNKNOWN, DISABLE;

    override fun toString(): String
    {
        return when (this) {
            WIFI -> "Wi-Fi"
            ETHERNET -> "Ethernet Cable"
            else -> super.toString()
        }
    }
}
