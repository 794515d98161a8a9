/*
 * Models list-item content as either a single title or a title with subtitle, each with text type
 * and HTML flag.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Being sealed, a when over its subclasses can be exhaustive without an else branch.
 */
sealed class ContentElement {
    data class Default(
        val title: String,
        val titleType: TextType = TextType.PRIMARY,
        val htmlTextEnabled: Boolean = false,
    ) : ContentElement()

    data class Large(
        val title: String,
        val subtitle: String,
        val titleType: TextType = TextType.PRIMARY,
        val htmlTextEnabled: Boolean = false,
    ) : ContentElement()
}
