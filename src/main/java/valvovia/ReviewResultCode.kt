package valvovia

/**
 * Result codes that the AppGallery in-app comment activity returns (HUAWEI AppGallery in-app
 * comments), each with its description.
 */
enum class ReviewResultCode(val code: Int, val description: String) {
    APP_NOT_RELEASED(101, "The app has not been released on AppGallery"),
    RATING_SUBMITTED(102, "A rating has been submitted"),
    COMMENT_SUBMITTED(103, "A comment has been submitted"),
    SIGN_IN_INVALID(104, "The HUAWEI ID sign-in status is invalid"),
    CONDITIONS_NOT_MET(105, "The user does not meet the conditions for displaying the comment pop-up"),
    COMMENTING_DISABLED(106, "The commenting function is disabled"),
    NOT_SUPPORTED(107, "The in-app commenting service is not supported by this AppGallery version"),
    CANCELED(108, "The user canceled the comment"),
    UNKNOWN_ERROR(-1, "Unknown error"),
}
