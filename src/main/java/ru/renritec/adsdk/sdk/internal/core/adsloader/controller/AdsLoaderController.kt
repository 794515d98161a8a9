/*
 * Declares the controller that supplies media3 with ads loaders for the current player.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.controller

import androidx.media3.exoplayer.source.ads.AdsLoader

internal interface AdsLoaderController: AdsLoader.Provider
