/*
 * Builds the URIs of the informational pages by joining the configured base URL with path segments
 * taken from string resources. The config is read again on every call, so a changed base URL
 * applies to later links.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.net.Uri
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.objects.GidConfig

object LinksUriFactory {
    /**
     * Injected lazily, so the service locator must provide a Context before the first link is
     * built.
     */
    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }
    private val config: GidConfig get() = GidConfigProvider.config

    fun createAboutLink(): Uri = Uri.parse("${config.baseUrl}/${context.getString(R.string.gid_url_about)}")

    fun createFaqLink(): Uri = Uri.parse("${config.baseUrl}/${context.getString(R.string.gid_url_faq)}")

    fun createPersonalDataConsentLink(): Uri =
        Uri.parse("${config.baseUrl}/${context.getString(R.string.gid_url_personal_data_consent)}")

    fun createPersonalDataLink(): Uri =
        Uri.parse("${config.baseUrl}/${context.getString(R.string.gid_url_personal_data)}")

    fun createAgreementLink(): Uri = Uri.parse("${config.baseUrl}/${context.getString(R.string.gid_url_agreement)}")
}
