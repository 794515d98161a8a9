/*
 * Holds a Gson-parsed configuration made of a request id, a response status, top-level flags and a
 * list of experiments, each with its own variant and flags.
 */
package gpm.tnt_premier.objects.variator

import com.google.gson.annotations.SerializedName

data class VariatorConfig(
    @SerializedName("request_id") val requestId: String = "",
    @SerializedName("response_status") val responseStatus: String = "",
    @SerializedName("flags") val flags: Map<String, Any> = mapOf(),
    @SerializedName("experiments") val experiments: List<Experiment> = emptyList()
) {
    /**
     * When the defaults are used, variantId is -1 and type is null, so a missing variant or type
     * stays distinguishable from a real one.
     */
    data class Experiment(
        @SerializedName("experiment_id") val experimentId: String = "",
        @SerializedName("experiment_name") val experimentName: String = "",
        @SerializedName("variant_id") val variantId: Int = -1,
        @SerializedName("flags") val flags: Map<String, Any> = mapOf(),
        @SerializedName("type") val type: String? = null,
    )
}
