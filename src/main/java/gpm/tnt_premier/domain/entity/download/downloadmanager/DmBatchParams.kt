/*
 * Gson body for a batch query, wrapping its chunk options under GetChunkOpts.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

import com.google.gson.annotations.SerializedName

data class DmBatchParams(
    @SerializedName("GetChunkOpts")
    val chunkOpts: ChunkOpts,
) {
    /**
     * Defaults request every field with an empty filter.
     */
    data class ChunkOpts(
        @SerializedName("Opts")
        val opts: List<String> = DmBatchFields.all(),
        @SerializedName("UserInfoFilter")
        val filter: Map<String, String> = emptyMap()
    )
}
