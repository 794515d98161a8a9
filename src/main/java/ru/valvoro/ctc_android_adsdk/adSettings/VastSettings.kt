/*
 * Narrows AdSettings to what VAST playback needs: the host view, accepted creative file types,
 * optional overlay factories, the click handler and the software rendering flag.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.ViewGroup

import ru.valvoro.models.FileType

interface VastSettings: AdSettings {
    override val inlineView: () -> ViewGroup
    val fileTypes: Array<FileType>

    val adLoadingOverlayProducer: (() -> AdLoadingOverlay)?
    val isSoftwareRender: Boolean
    /**
     * Nullable here, while ComplexSettings overrides it with a non-null default.
     */
    val showUrlHandler: ((String) -> Unit)?
    val vastViewOverlayProducer: (() -> VastViewOverlay)?   // vastWrapperNestingLimit: Ограничение вложенности Wrapper-тегов VAST
    val vastWrapperNestingLimit: Int?
}
