/*
 * Gson-mapped record of app label, model and id, each nullable and null by default, and
 * Serializable as a whole.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentTypeResources(

	@SerializedName("app_label")
	val appLabel: String? = null,

	@SerializedName("model")
	val model: String? = null,

	@SerializedName("id")
	val id: String? = null
): Serializable {
	/**
	 * These constants are plain model strings; nothing in this class checks that model holds one
	 * of them.
	 */
	companion object MODELS{
		const val TAG = "tag"
		const val PROMOGROUP = "promogroup"
		const val CARDGROUP = "cardgroup"
		const val CARDFEEDSOURCE = "cardfeedsource"
		const val BANNER_COMMUNICATION = "bannercommunication"
		const val BANNER_COMMUNICATION_SMALL = "bannercommunicationsmall"
		const val CHANNELGROUP = "channelgroup"
	}
}
