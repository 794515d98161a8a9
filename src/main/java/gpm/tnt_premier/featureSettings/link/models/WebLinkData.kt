/*
 * Holds the page address and title that the web link screen loads and shows.
 */
package gpm.tnt_premier.featureSettings.link.models

import java.io.Serializable

data class WebLinkData(val url: String, val title: String) : Serializable
