package valvovia

import android.view.View

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import one.premier.features.pincode.domain.analytics.events.ProfileButtonClickPinCodeChangingEvent
import one.premier.handheld.presentationlayer.components.CreateNewChildPinComponent

private fun DisableChildCodeClickListener(component: CreateNewChildPinComponent) =
    View.OnClickListener {
      // Sends the analytics event on every click, before disableChildCode is called.
      ProfileButtonClickPinCodeChangingEvent(true).send()
      component.controller.disableChildCode()
    }
