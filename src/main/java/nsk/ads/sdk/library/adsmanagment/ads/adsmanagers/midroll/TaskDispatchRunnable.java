/*
 * Runnable that carries a target object, a boolean and an opcode, and on run casts the target to
 * the type that opcode expects and hands it the boolean. Opcode 0 starts the first midroll ad load
 * on MidrollAdsManager; the other opcodes route the flag to audio event dispatchers, download and
 * pre-cache helpers, a keyboard toggle and other view calls.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.source.preload.f_2;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.utils.Utils;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;
import com.google.common.base.Preconditions;

import io.appmetrica.analytics.impl.Tb;

import java.io.InputStream;
import java.util.HashMap;

import yads.cl;
import yads.pk3;

public final class TaskDispatchRunnable implements Runnable {
    public final int opcode;
    public final boolean flag;
    public final Object target;

    public TaskDispatchRunnable(Object target, boolean flag, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Fixes the opcode to 4, so run treats the stream as the target.
     */
    public TaskDispatchRunnable(InputStream inputStream, boolean flag) {
        this.opcode = 4;
        this.flag = flag;
        this.target = inputStream;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        boolean flag = this.flag;
        Object target = this.target;
        // A target of the wrong type for its opcode throws ClassCastException at run time.
        switch (opcode) {
            case 0:
                MidrollAdsManager.loadFirstAdsFromHandler((MidrollAdsManager) target, flag);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) target, flag);
                return;
            case 2:
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target;
                Util.castNonNull(eventDispatcher.b).onSkipSilenceEnabledChanged(flag);
                return;
            case 3:
                DownloadHelper downloadHelper = (DownloadHelper) target;
                Preconditions.checkNotNull(downloadHelper.l).onPrepared(downloadHelper, flag);
                return;
            case 4:
                InputStream inputStream = (InputStream) target;
                HashMap hashMap = LottieCompositionFactory.a;
                // The stream is closed quietly only when the flag is true; otherwise it stays
                // open.
                if (flag) {
                    Utils.closeQuietly(inputStream);
                    return;
                }
                return;
            case 5:
                PreCacheHelper preCacheHelper = (PreCacheHelper) target;
                f_2 preCacheTask = preCacheHelper.g;
                if (preCacheTask != null) {
                    preCacheTask.a(flag);
                    // After the pending task receives the flag, the field is cleared so the task
                    // is not called again, and all of the handler's queued callbacks and messages
                    // are dropped.
                    preCacheHelper.g = null;
                }
                preCacheHelper.e.removeCallbacksAndMessages(null);
                return;
            case 6:
                Tb.a((Tb) target, flag);
                return;
            case 7:
                ViewUtils.showKeyboard((View) target, flag);
                return;
            case 8:
                ((cl) target).a(flag);
                return;
            // Every opcode other than 0 to 8 treats the target as a ViewGroup.
            default:
                pk3.b((ViewGroup) target, flag);
                return;
        }
    }
}
