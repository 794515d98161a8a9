/*
 * Provides Int resizer quality values through the shared provider contract.
 */
package one.premier.base.imageloader.businesslayer.providers

interface IResizerQualityProvider : IResizerBaseProvider<Int>
