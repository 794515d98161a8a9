/*
 * Collects one segment delivered through a TaskLoadCallback into an okio Buffer and wakes the
 * thread waiting on that buffer. The waiter loops on done under the buffer's monitor, and both
 * callbacks set done and notify inside that same monitor.
 */
package com.dorsaren.sdk.loadtasks;

import android.util.Log;

import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;
import com.dorsaren.sdk.model.SegmentResult;

import okio.Buffer;

final class BufferTaskLoadCallback implements TaskLoadCallback {

    /**
     * Shared with the waiting thread, which also uses it as the lock.
     */
    final Buffer buffer;

    /**
     * Set under the buffer's monitor once a result or error has arrived; read under it too.
     */
    boolean done;

    BufferTaskLoadCallback(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void onSegmentLoaded(SegmentResult segmentResult) {
        synchronized (buffer) {
            try {
                buffer.write(segmentResult.getData());
                buffer.close();
            } catch (Exception e) {
                Log.e("WebViewTaskLoad", "Segment loaded but cant write to buffer: " + buffer.isOpen() + "\n"
                        + "Segment: " + segmentResult.toString());
            } finally {
                // The finally block marks done and notifies even when the write fails, so the
                // waiter is released with whatever the buffer holds.
                buffer.close();
                done = true;
                buffer.notify();
            }
        }
    }

    @Override
    public final void onSegmentLoadError(Exception e) {
        // An error leaves the buffer empty, which WebViewTaskLoad treats as no data.
        synchronized (buffer) {
            done = true;
            buffer.notify();
        }
    }
}
