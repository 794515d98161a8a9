/*
 * Onboarding kinds; KIDS.title is matched against the dialog's onboarding title.
 */
package one.premier.features.onboarding.datalayer.objects

enum class OnboardingType(val title: String) {
    KIDS("pop_up_for_children"),
    UNIVERSAL(""),
}
