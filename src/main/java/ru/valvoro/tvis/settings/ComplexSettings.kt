/*
 * Holds the configuration for showing ads. The view and activity context are lambdas, so they are
 * evaluated only when called, and the optional producers, listeners and hooks default to null.
 */
package ru.valvoro.tvis.settings

import android.content.Context
import valvovia.DefaultShowUrlHandler
import ru.valvoro.tvis.interfaces.VastProcessingListener
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.views.TvisContainerView

/**
 * The default URL handler is built from the activityContext lambda passed in the same call.
 * userAgent falls back to the http.agent system property, then to an empty string.
 */
class ComplexSettings(
    @Suppress("PropertyName")
    var inlineView: () -> TvisContainerView,
    @Suppress("PropertyName")
    var activityContext: () -> Context,
    val fileTypes: Array<FileType> =
        arrayOf(FileType.JS, FileType.VIDEO, FileType.HTML), // default file type filter
    val showUrlHandler: ((String) -> Unit) =
        DefaultShowUrlHandler(activityContext, 0),
    val vastProcessingListener: VastProcessingListener? = null,
    val vastTrackingListener: VastViewOverlayTrackingListener? = null, // custom events tracking implementation; default is null
    val adLoadingOverlayProducer: (() -> AdLoadingOverlay)? = null,
    val forceHttps: Boolean = false,
    var adShowConfirmation: ((completion: (Boolean) -> Unit) -> Unit)? = null,
    val vastViewOverlayProducer: (() -> VastViewOverlay)? = null,
    val valuesForMustaches: Map<String, String>? = null,
    val userAgent: String = System.getProperty("http.agent") ?: "",
)
