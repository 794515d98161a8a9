/*
 * Sealed onboarding state root; subclasses share its package and module.
 */
package one.premier.features.shorts.businesslayer.objects

sealed class OnBoardState
