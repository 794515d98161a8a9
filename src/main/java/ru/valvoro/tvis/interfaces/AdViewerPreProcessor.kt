/*
 * Turns a URL into an ad content provider, or null when none results.
 */
package ru.valvoro.tvis.interfaces

interface AdViewerPreProcessor {

    suspend fun preprocess(fromUrl: String): AdContentProvider<*>?
}
