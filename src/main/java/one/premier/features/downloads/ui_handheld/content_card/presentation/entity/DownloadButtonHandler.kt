/*
 * Download button handler that adds nothing of its own: it passes the given layout view to
 * TopIconButtonBinder and keeps its behaviour.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

import android.view.View
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

internal class DownloadButtonHandler(layout: View) : TopIconButtonBinder(layout)
