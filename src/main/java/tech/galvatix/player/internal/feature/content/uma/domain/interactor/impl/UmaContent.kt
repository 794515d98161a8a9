/*
 * Content with a parsed uri, the helper's optionId as id and a type that defaults to 2 unless the
 * caller gives one.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import android.net.Uri

import tech.galvatix.player.pub.provider.model.Content

internal class UmaContent(
    uriString: String,
    contentHelper: ContentHelperImpl,
    override val isLive: Boolean,
    type: Int = 2
) : Content() {

    override val uri: Uri = Uri.parse(uriString)
    override val id: String = contentHelper.optionId

    /**
     * The type is assigned in init so the constructor argument overrides the base class's type
     * property.
     */
    init {
        this.type = type
    }
}
