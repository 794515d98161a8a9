/*
 * Holds one of two layouts. The first is the settings of a flow buffer: source Flow, coroutine
 * context, buffer size and overflow policy. The int constructor instead gives nine SparseIntArray
 * slots, an ArrayList and a SampleSink tied to this instance, and the loosely typed fields fit
 * both layouts. recordBucket is a static helper for counting timestamps.
 */
package valvovia;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class FlowBuffer {
    public Object data;
    public static Handler handler = null;
    public static HandlerThread handlerThread;

    public final Serializable overflow;
    public final int bufferSize;

    public final Object context;

    public FlowBuffer(Flow data, CoroutineContext context, int bufferSize, BufferOverflow overflow) {
        this.data = data;
        this.bufferSize = bufferSize;
        this.overflow = overflow;
        this.context = context;
    }

    public FlowBuffer(int i1) {
        data = new SparseIntArray[9];
        overflow = new ArrayList();
        context = new SampleSink(this);
        bufferSize = i1;
    }

    // Counts the timestamp (in microseconds) into its rounded one-second bucket.
    public static void recordBucket(SparseIntArray sparseintarray, long timestamp) {
        if (sparseintarray != null) {
            // Adding 500000 rounds to the nearest second: 1499999 µs gives bucket 1, and 1500000
            // gives 2.
            int bucket = (int) ((500000L + timestamp) / 1000000L);
            // Negative timestamps are not counted.
            if (timestamp >= 0L) {
                sparseintarray.put(bucket, sparseintarray.get(bucket) + 1);
            }
        }
    }

}
