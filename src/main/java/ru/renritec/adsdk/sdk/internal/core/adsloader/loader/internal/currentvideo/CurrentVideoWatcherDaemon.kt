package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo

import ru.renritec.adsdk.sdk.internal.common.clazz.base.SingleLaunch

/**
 * Contract for the current-video watcher that adds nothing beyond the SingleLaunch lifecycle.
 */
interface CurrentVideoWatcherDaemon : SingleLaunch
