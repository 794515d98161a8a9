/*
 * Test tag strings for the large informer's root and each of its child elements.
 */
package ru.evtatia.sdk.guiCompose.views.informers

internal object LargeInformerTestTags {
    const val ROOT = "LargeInformer.root"
    const val TITLE = "LargeInformer.title"
    const val ADDITIONAL_ICON = "LargeInformer.additionalIcon"
    const val SUBTITLE = "LargeInformer.subtitle"
    const val ACTION = "LargeInformer.action"
}
