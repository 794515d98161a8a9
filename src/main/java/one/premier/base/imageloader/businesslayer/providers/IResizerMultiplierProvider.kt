/*
 * Provides Float resizer multiplier values through the shared provider contract.
 */
package one.premier.base.imageloader.businesslayer.providers

interface IResizerMultiplierProvider : IResizerBaseProvider<Float>
