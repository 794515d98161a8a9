/*
 * Value holder for a link's URL, compared and hashed by that URL.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

data class HtmlLinkSpan(val url: String)
