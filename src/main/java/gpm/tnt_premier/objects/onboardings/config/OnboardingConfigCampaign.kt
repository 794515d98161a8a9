/*
 * Serializable campaign details whose derived strings join fields with "|": the activation and
 * inactivation dates form contentType, and the mark list forms marks.
 */
package gpm.tnt_premier.objects.onboardings.config

import java.io.Serializable

data class OnboardingConfigCampaign(
    val id: Int,
    val name: String,
    val activateDate: String,
    val inactivateDate: String,
    val campaignMarks: List<String>,
) : Serializable {
    val contentType: String
        get() = activateDate + "|" + inactivateDate

    val marks
        get() = campaignMarks.joinToString(separator = "|")
}
