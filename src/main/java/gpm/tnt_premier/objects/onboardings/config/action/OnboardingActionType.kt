package gpm.tnt_premier.objects.onboardings.config.action

/**
 * What an onboarding element action does, by its action type string.
 */
enum class OnboardingActionType(val value: String) {
    CHECKBOX("checkbox"),
    EXTERNAL_LINK("externalLink"),
    INTERNAL_LINK("internalLink"),
    POPUP("popup"),
    CANCEL_BUTTON("cancelButton"),
    UNSUBSCRIBE_BUTTON("unsubscribeButton"),
    ADD_FAVORITES("addFavorites");

    companion object {
        /** Null or an unknown string gives null. */
        fun from(value: String?): OnboardingActionType? = entries.firstOrNull { it.value == value }
    }
}
