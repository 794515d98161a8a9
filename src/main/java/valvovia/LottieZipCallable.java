/*
 * Callable that parses a Lottie animation from a zip stream on whatever thread runs call. It
 * returns the result of LottieCompositionFactory.fromZipStreamSync for the stored context, stream
 * and cache key.
 */
package valvovia;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieZipCallable implements Callable {
    public final int kind;
    public final Context context;
    public final ZipInputStream stream;
    public final String cacheKey;

    public LottieZipCallable( Context context, ZipInputStream zipInputStream, String str, int i) {
        this.kind = i;
        this.context = context;
        this.stream = zipInputStream;
        this.cacheKey = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches make the same call with the same arguments, so kind does not change what
        // call returns.
        switch (this.kind) {
            case 0:
                ZipInputStream zipInputStream = this.stream;
                String str = this.cacheKey;
                return LottieCompositionFactory.fromZipStreamSync(this.context, zipInputStream, str);
            default:
                ZipInputStream zipInputStream2 = this.stream;
                String str2 = this.cacheKey;
                return LottieCompositionFactory.fromZipStreamSync(this.context, zipInputStream2, str2);
        }
    }
}
