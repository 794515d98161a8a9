/*
 * Gson-mapped record of the client IP address, read from client_ip.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class NetworkInfo(
    @SerializedName("client_ip")
    val clientIp: String
)
