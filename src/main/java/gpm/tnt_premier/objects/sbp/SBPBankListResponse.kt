/*
 * Gson wrapper whose result field holds the bank list, null when absent.
 */
package gpm.tnt_premier.objects.sbp

import com.google.gson.annotations.SerializedName

internal class SBPBankListResponse(
    @SerializedName("result")
    val result: SBPBankListResult? = null
)
