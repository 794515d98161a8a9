/*
 * Connect payload with a token and a name that defaults to NAME_FOR_CONNECT_REQUEST.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class CompositionInfoSocketConnectRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("name")
    val name: String = NAME_FOR_CONNECT_REQUEST
)
