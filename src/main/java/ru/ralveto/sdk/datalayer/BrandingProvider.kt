package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.objects.Branding

/**
 * The partner branding the SDK screens are drawn with. The branding requests store what they
 * fetch here; until then it is a default Branding with branding switched off.
 */
object BrandingProvider {
    var branding: Branding = Branding()
}
