/*
 * Provides ResizerAuthority values through the shared resizer provider contract.
 */
package one.premier.base.imageloader.businesslayer.providers

import one.premier.base.imageloader.businesslayer.objects.ResizerAuthority

interface IResizerAuthorityProvider : IResizerBaseProvider<ResizerAuthority>
