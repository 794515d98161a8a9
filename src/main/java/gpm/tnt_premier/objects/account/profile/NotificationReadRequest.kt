/*
 * Request body listing notification ids, which Gson serializes as "ids".
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class NotificationReadRequest(

    @SerializedName("ids")
    val ids: List<Int>

)
