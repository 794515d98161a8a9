package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import android.net.Uri

import tech.galvatix.player.pub.provider.model.Content

/**
 * Every entry takes its id from the helper's optionId, so all entries of one option share an id.
 */
internal class UmaContent(
    uriString: String,
    contentHelper: ContentHelperImpl,
    private val isLive: Boolean,
    private val type: Int = 2
) : Content() {

    /**
     * Parsed once when the object is built.
     */
    private val uri: Uri = Uri.parse(uriString)
    private val id: String = contentHelper.optionId

    override fun getId(): String = id

    override fun getUri(): Uri = uri

    override fun isLive(): Boolean = isLive

    override fun getType(): Int = type
}
