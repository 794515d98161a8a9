/*
 * Listener with no overrides, so every callback does nothing.
 */
package one.premier.handheld.presentationlayer.compose.organisms.subscription

private class CancelSubscriptionPreviewTabletListener : CancelSubscriptionDialogUiEventsListener
