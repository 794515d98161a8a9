/*
 * Gson-mapped holder for a data byte array plus license URL, name, subtitle and license strings,
 * filled by their SerializedName keys. Only the license, the license URL and the data are readable
 * from outside, with the data decoded as UTF-8 text. Equality and hash code depend on the data
 * bytes alone, compared by content.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import com.google.gson.annotations.SerializedName

import kotlin.text.Charsets

internal class UmaData {

    @SerializedName("data")
    private var data: ByteArray? = null

    @SerializedName("licenseUrl")
    private var licenseUrl: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("subtitle")
    private var subtitle: String? = null

    @SerializedName("license")
    private var license: String? = null


    fun getLicense(): String? {
        return license
    }

    fun getLicenseUrl(): String? {
        return licenseUrl
    }

    fun getDataString(): String? {
        return data?.let { String(it, Charsets.UTF_8) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UmaData

        // Arrays are compared by content, not reference; two instances with null data count as
        // equal whatever their other fields hold.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    /**
     * Matches equals: only the data bytes contribute, and null data gives 0.
     */
    override fun hashCode(): Int {
        return data?.contentHashCode() ?: 0
    }

    /**
     * contentToString prints the bytes as a bracketed number list, or "null" when data is null.
     */
    override fun toString(): String {
        return "UmaData(" +
                "data=${data.contentToString()}, " +
                "licenseUrl=$licenseUrl, " +
                "name=$name, " +
                "subtitle=$subtitle, " +
                "license=$license" +
                ")"
    }
}
