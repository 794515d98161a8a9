package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

data class AppConfig(

	@SerializedName("layout")
	val layout: String? = null,

	@SerializedName("auth")
	val auth: Auth? = null,

	@SerializedName("marketingConsent")
	val marketingConsent: String? = null,

	@SerializedName("touState")
	val touState: TouState? = null
) {

	data class Auth(

		@SerializedName("resendEmailDelay")
		val resendEmailDelay: Int? = null,

		@SerializedName("titles")
		val titles: List<TitlesItem>? = null,

		@SerializedName("passwordHint")
		val passwordHint: String? = null,

		@SerializedName("registerConfirm")
		val registerConfirm: RegisterConfirm? = null,

		@SerializedName("passwordRecovery")
		val passwordRecovery: PasswordRecovery? = null,
	) {

		data class TitlesItem(

			@SerializedName("description")
			val description: String? = null,

			@SerializedName("title")
			val title: String? = null
		)

		data class RegisterConfirm(

			@SerializedName("title")
			val title: String? = null,

			@SerializedName("description")
			val description: String? = null,

			@SerializedName("btnText")
			val btnText: String? = null,

			@SerializedName("error")
			val error: String? = null,

			@SerializedName("retryIntervalMs")
			val retryIntervalMs: Long? = null,

			@SerializedName("retryAttempts")
			val retryAttempts: Int? = null,
		) {

			/**
			 * Literal tokens, kept as compile-time constants.
			 */
			companion object {
				const val PLACEHOLDER_EMAIL = "[email]"
				const val PLACEHOLDER_MESSAGE = "[message]"
			}
		}

		data class PasswordRecovery(

			@SerializedName("title")
			val title: String? = null,

			@SerializedName("description")
			val description: String? = null,

			@SerializedName("successDescription")
			val successDescription: String? = null,

			@SerializedName("successBack")
			val successBack: String? = null
		) {

			/**
			 * This has the same value as RegisterConfirm.PLACEHOLDER_EMAIL but is a separate
			 * constant, so changing one leaves the other as it is.
			 */
			companion object {
				const val PLACEHOLDER_EMAIL = "[email]"
			}
		}
	}

	data class TouState(

		@SerializedName("declineTitle")
		val declineTitle: String? = null,

		@SerializedName("declineDescription")
		val declineDescription: String? = null,

		@SerializedName("declineBtnText")
		val declineBtnText: String? = null,

		@SerializedName("declineBtnLink")
		val declineBtnLink: String? = null,

		@SerializedName("acceptTitle")
		val acceptTitle: String? = null,

		@SerializedName("acceptDescription")
		val acceptDescription: String? = null,

		@SerializedName("acceptBtnText")
		val acceptBtnText: String? = null,

		@SerializedName("failureDescription")
		val failureDescription: String? = null,

		@SerializedName("revisionBtnLink")
		val revisionBtnLink: String? = null
	)
}
