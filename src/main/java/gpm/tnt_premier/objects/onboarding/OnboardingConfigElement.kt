/*
 * Describes one UI element of an onboarding. Here slug is a list, unlike the single slug in
 * OnboardingConfig. It implements Serializable, and so does Picture, so its pictures can be
 * serialized along with it.
 */
package gpm.tnt_premier.objects.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingConfigElement(
    @SerializedName("uiElementId")
    val uiElementId: Int,
    @SerializedName("parentId")
    val parentId: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("slug")
    val slug: List<String>? = null,
    @SerializedName("picture")
    val picture: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("actions")
    val actions: List<OnboardingAction>? = null,
    @SerializedName("formType")
    val formType: String? = null,
    @SerializedName("pictures")
    val pictures: List<Picture>? = null
): Serializable
