// Stand-in for BaseNoTitleDialogFragment of the ru.evtatia.sdk.gui UI SDK (an outside library that
// no registry serves and the tree lacks): a DialogFragment whose dialog has no title bar.
package ru.evtatia.sdk.gui.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class BaseNoTitleDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }
}
