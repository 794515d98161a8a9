/*
 * Runs one background job per thread, picked in run() by the type code each constructor sets:
 * draining a FileCleaningTracker and deleting its files, recovering a JmDNS instance, driving one
 * of two SimpleDecoder loops, or firing one HTTP request at a URL. The target field holds the
 * object the job works on and is cast back in run(), so type and target must match.
 */
package valvovia;

import com.google.ads.interactivemedia.pal.zzat;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.gms.internal.pal.zzhw;
import com.google.android.gms.internal.pal.zzic;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.JmDNSImpl;
import javax.jmdns.impl.ServiceInfoImpl;

import org.apache.commons.io.FileCleaningTracker;
import org.slf4j.Logger;

public final class BackgroundWorker extends Thread {
    public final int type;
    public final Object target;

    /**
     * Callers must pass 2 with an exoplayer2 SimpleDecoder or 3 with a media3 one; any other value
     * selects a branch whose cast will not match this target.
     */
    public BackgroundWorker(Object decoder, int i) {
        super("ExoPlayer:SimpleDecoder");
        this.type = i;
        this.target = decoder;
    }

    public BackgroundWorker(String str) {
        this.type = 4;
        this.target = str;
    }

    public BackgroundWorker(FileCleaningTracker fileCleaningTracker) {
        super("File Reaper");
        this.type = 0;
        this.target = fileCleaningTracker;
        // Priority 10 is Thread.MAX_PRIORITY, and as a daemon this thread does not keep the JVM
        // alive.
        setPriority(10);
        setDaemon(true);
    }

    public BackgroundWorker(JmDNSImpl jmDNSImpl, String str) {
        super(str);
        this.type = 1;
        this.target = jmDNSImpl;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // keep reaping until told to exit and nothing is tracked any more
                while (!((FileCleaningTracker) this.target).d || ((FileCleaningTracker) this.target).b.size() > 0) {
                    try {
                        // An InterruptedException from this remove() is swallowed and the loop
                        // condition re-checked, so interrupting the thread does not by itself stop
                        // it.
                        DeleteStrategyReference deleteStrategyReference = (DeleteStrategyReference) ((FileCleaningTracker) this.target).a.remove();
                        ((FileCleaningTracker) this.target).b.remove(deleteStrategyReference);
                        String path = deleteStrategyReference.path;
                        // Paths whose delete reports failure are collected in c instead of being
                        // retried.
                        if (!deleteStrategyReference.deleteStrategy.deleteQuietly(new File(path))) {
                            ((FileCleaningTracker) this.target).c.add(path);
                        }
                        deleteStrategyReference.clear();
                    } catch (InterruptedException e) {
                    }
                }
                return;
            case 1:
                JmDNSImpl jmDNSImpl = (JmDNSImpl) this.target;
                Logger logger = JmDNSImpl.w;
                logger.debug("{}.recover() Cleanning up", jmDNSImpl.getName());
                logger.warn("RECOVERING");
                jmDNSImpl.purgeTimer();
                // The services are copied before unregisterAllServices so they can be
                // re-registered or handed to the delegate afterwards.
                ArrayList services = new ArrayList(jmDNSImpl.getServices().values());
                jmDNSImpl.unregisterAllServices();
                jmDNSImpl.n();
                jmDNSImpl.waitForCanceled(5000L);
                jmDNSImpl.purgeStateTimer();
                jmDNSImpl.m();
                jmDNSImpl.getCache().clear();
                logger.debug("{}.recover() All is clean", jmDNSImpl.getName());
                // Services are restored only when the instance reports itself canceled after
                // cleanup; otherwise recovery is abandoned.
                if (jmDNSImpl.isCanceled()) {
                    Iterator it = services.iterator();
                    while (it.hasNext()) {
                        ((ServiceInfoImpl) ((ServiceInfo) it.next())).recoverState();
                    }
                    jmDNSImpl.recoverState();
                    // A failure while restarting is logged but still followed by the "back"
                    // message.
                    try {
                        jmDNSImpl.u(jmDNSImpl.getLocalHost());
                        jmDNSImpl.w(services);
                    } catch (Exception e) {
                        logger.warn(jmDNSImpl.getName() + ".recover() Start services exception ", (Throwable) e);
                    }
                    logger.warn("{}.recover() We are back!", jmDNSImpl.getName());
                    return;
                }
                logger.warn("{}.recover() Could not recover we are Down!", jmDNSImpl.getName());
                // Without a delegate, the failed recovery is only logged.
                if (jmDNSImpl.getDelegate() == null) {
                    return;
                }
                jmDNSImpl.getDelegate().cannotRecoverFromIOError(jmDNSImpl.getDns(), services);
                return;
            case 2:
                ((SimpleDecoder) this.target).run();
                return;
            case 3:
                androidx.media3.decoder.SimpleDecoder simpleDecoder = (androidx.media3.decoder.SimpleDecoder) this.target;
                try {
                    // Loops until a() returns false; an interrupt is rethrown as
                    // IllegalStateException, ending the thread with an uncaught exception.
                    while (simpleDecoder.a()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            default:
                String url = (String) this.target;
                // fire-and-forget request; I/O failures are ignored
                try (zzic connectionOpener = zzhw.zza()) {
                    URLConnection urlConnection = connectionOpener.zzb(new URL(url), 26624);
                    int connectTimeout = zzat.zzb;
                    ((HttpURLConnection) urlConnection).setConnectTimeout(connectTimeout);
                    int readTimeout = zzat.zzc;
                    HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                    httpURLConnection.setReadTimeout(readTimeout);
                    // Input is disabled and caching off, and getResponseCode() is what sends the
                    // request; the body is never read and the opener is closed by
                    // try-with-resources.
                    httpURLConnection.setDoInput(false);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.getResponseCode();
                } catch (IOException e) {
                }
                return;
        }
    }
}
