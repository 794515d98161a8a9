/*
 * Marks the ad engine repository as an object that can be killed.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository

import ru.renritec.adsdk.sdk.internal.common.clazz.base.Killable

internal interface AdEngineRepository : Killable
