/*
 * Exposes its OnboardingConfig results as a GallerySection list, and hasNext always returns true.
 */
package gpm.tnt_premier.objects.feed

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig

data class BannerCommunicationSection(val results: List<OnboardingConfig>): GallerySection {

    override val list: List<OnboardingConfig>
        get() = results

    override fun hasNext(): Boolean = true

}
