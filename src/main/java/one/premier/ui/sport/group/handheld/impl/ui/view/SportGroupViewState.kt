/*
 * Holds the page info load status, which is Pending unless set otherwise, plus a hasSubscription
 * flag that defaults to false.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States

internal data class SportGroupViewState(

    val pageInfoState: States<SportGroupSuccessViewState> = Pending(),

    val hasSubscription: Boolean = false,
)
