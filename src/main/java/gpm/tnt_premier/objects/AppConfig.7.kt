package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class AppConfig(

	@field:SerializedName("content")
	val content: Content? = null,

	@field:SerializedName("agreement")
	val agreement: Agreement? = null,

	@field:SerializedName("subscriptions")
	val subscriptions: Subscriptions? = null,

	@field:SerializedName("faq")
	val faq: Faq? = null,

	@field:SerializedName("feedback")
	val feedback: Feedback? = null,

	@field:SerializedName("supportInfo")
	val supportInfo: SupportInfo? = null,

	@field:SerializedName("about")
	val about: About? = null,

	@field:SerializedName("defaultSettings")
	val defaultSettings: DefaultSettings? = null,

	@field:SerializedName("forceUpdate")
	val forceUpdate: ForceUpdate? = null,

	@field:SerializedName("softUpdate")
	val softUpdate: SoftUpdate? = null,

	@field:SerializedName("share")
	val share: Share? = null

) {
	/**
	 * Version values are kept as raw strings. Nothing here parses or compares them.
	 */
	data class ForceUpdate(

		@field:SerializedName("minVersionTv")
		val minVersionTv: String? = null,

		@field:SerializedName("minVersionTv2")
		val minVersionTv2: String? = null,

		@field:SerializedName("minVersionMobile")
		val minVersionMobile: String? = null,

		@field:SerializedName("updateTitle")
		val updateTitle: String? = null,

		@field:SerializedName("updateDescription")
		val updateDescription: String? = null,

		@field:SerializedName("positiveButtonText")
		val positiveButtonText: String? = null,

		@field:SerializedName("marketId")
		val marketId: String? = null,

		@field:SerializedName("negativeButtonText")
		val negativeButtonText: String? = null,

		@field:SerializedName("minVersionOs")
		val minVersionOs: String? = null,

		@field:SerializedName("tvMinSdkVersion")
		val tvMinSdkVersion: String? = null
	)
}
