/*
 * Video frame processor factory that reaches its implementation through reflection. It takes a
 * Class from a memoized supplier, builds an instance with the no-argument constructor and sets the
 * replayable-cache flag on it. It then calls build and delegates create to the resulting factory.
 * A new builder is made on every create call.
 */
package valvovia;

import android.content.Context;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.concurrent.Executor;

public final class ReflectiveVideoFrameProcessorFactory implements VideoFrameProcessor.Factory {
    /**
     * Memoized, so the supplier's result is cached after its first successful call and shared by
     * every instance of this factory.
     */
    public static final Supplier implSupplier = Suppliers.memoize(new IndexedSupplier(3));
    public final boolean enableReplayableCache;

    public ReflectiveVideoFrameProcessorFactory(boolean z) {
        this.enableReplayableCache = z;
    }

    @Override // androidx.media3.common.VideoFrameProcessor.Factory
    public final VideoFrameProcessor create(Context context, DebugViewProvider debugViewProvider, ColorInfo colorInfo, boolean z, Executor executor, VideoFrameProcessor.Listener listener) throws VideoFrameProcessingException {
        try {
            Class cls = (Class) implSupplier.get();
            Object objNewInstance = cls.getConstructor(null).newInstance(null);
            cls.getMethod("setEnableReplayableCache", Boolean.TYPE).invoke(objNewInstance, Boolean.valueOf(this.enableReplayableCache));
            Object objInvoke = cls.getMethod("build", null).invoke(objNewInstance, null);
            return ((VideoFrameProcessor.Factory) Preconditions.checkNotNull(objInvoke)).create(context, debugViewProvider, colorInfo, z, executor, listener);
        } catch (Exception e) {
            throw new VideoFrameProcessingException(e);
        }
    }
}
