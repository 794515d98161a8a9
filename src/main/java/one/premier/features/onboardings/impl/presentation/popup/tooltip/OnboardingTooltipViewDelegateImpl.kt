package one.premier.features.onboardings.impl.presentation.popup.tooltip
