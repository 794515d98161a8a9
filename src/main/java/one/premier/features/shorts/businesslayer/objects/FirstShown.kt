/*
 * Stateless singleton OnBoardState; every reference is the same instance.
 */
package one.premier.features.shorts.businesslayer.objects

internal object FirstShown : OnBoardState()
