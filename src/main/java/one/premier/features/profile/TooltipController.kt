package one.premier.features.profile

/**
 * Shows one tooltip, the one whose code it was created with (a Koin parameter).
 */
interface TooltipController
