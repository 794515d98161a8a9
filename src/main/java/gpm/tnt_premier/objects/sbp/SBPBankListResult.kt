/*
 * Gson-mapped list of SBP banks; equality and hashing depend on that list alone.
 */
package gpm.tnt_premier.objects.sbp

import com.google.gson.annotations.SerializedName

internal data class SBPBankListResult(
    @SerializedName("banks")
    val banks: List<SBPBank>,
) {
    override fun toString(): String = "SBPBankListResult(banks=$banks)"

    /**
     * Hashing follows the list's element order and each SBPBank's own hashCode.
     */
    override fun hashCode(): Int = banks.hashCode()
}
