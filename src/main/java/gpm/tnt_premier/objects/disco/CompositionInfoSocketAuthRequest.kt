/*
 * Request body Gson serializes for the socket connect step, with an id that defaults to 1.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class CompositionInfoSocketAuthRequest(
    @SerializedName("id")
    val id: Int = 1,
    @SerializedName("connect")
    val connect: CompositionInfoSocketConnectRequest
)
