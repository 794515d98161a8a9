/*
 * Test tag strings for locating the informer's root, message and action.
 */
package ru.evtatia.sdk.guiCompose.views.informers

internal object InformerTestTags {
    const val INFORMER_ROOT = "Informer.root"
    const val INFORMER_MESSAGE = "Informer.message"
    const val INFORMER_ACTION = "Informer.action"
}
