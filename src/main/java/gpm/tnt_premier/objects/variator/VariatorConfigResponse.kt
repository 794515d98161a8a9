/*
 * Wraps a VariatorConfig under the JSON key "result", which stays null when the key is absent.
 */
package gpm.tnt_premier.objects.variator

import com.google.gson.annotations.SerializedName

class VariatorConfigResponse {

    @SerializedName("result") var result: VariatorConfig? = null
}
