/*
 * Holds one restriction notice with id, text and weight, as read by Gson from the matching JSON
 * keys.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.SerializedName

class Restriction {
    /**
     * The setters are private, so outside code can only read these values; Gson fills them by
     * writing the fields through reflection.
     */
    @SerializedName("id") var id: Int? = null
        private set
    @SerializedName("text") var text: String? = null
        private set
    @SerializedName("weight") var weight: Int? = null
        private set
}
