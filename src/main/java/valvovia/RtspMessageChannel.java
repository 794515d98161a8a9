/*
 * Carries RTSP messages over one socket. connect creates a sender for the output stream and starts
 * a background loader that reads the input stream. send joins message lines and queues the encoded
 * bytes on the sender's handler. close shuts the sender, the loader and the socket down once.
 * connect must run before send, because send asserts that a sender exists.
 */
package valvovia;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RtspMessageChannel implements Closeable {
    public static final Charset CHARSET = Charsets.UTF_8;
    /**
     * Volatile, so a close done on one thread is seen by other threads that check it.
     */
    public volatile boolean closed;
    public final com.google.android.exoplayer2.source.rtsp.a_2 listener;
    public final Loader loader;

    public EventSender sender;
    public final Map pendingResponses;

    public Socket socket;

    public RtspMessageChannel(com.google.android.exoplayer2.source.rtsp.a_2 messageListener) {
        this.listener = messageListener;
        this.loader = new Loader("ExoPlayer:RtspMessageChannel:ReceiverLoader");
        // Wrapped in a synchronized map, so each individual get or put on it is synchronized.
        this.pendingResponses = Collections.synchronizedMap(new HashMap());
    }

    public final void connect(Socket socket) throws IOException {
        this.socket = socket;
        this.sender = new EventSender(this, socket.getOutputStream());
        // Receiving runs on the loader's thread; the trailing 0 is the minimum retry count passed
        // to the loader.
        this.loader.startLoading(new RtspReceiveTask(this, socket.getInputStream()), new RtspLoaderCallback(this), 0);
    }

    public final void send(ImmutableList immutableList) {
        Assertions.checkStateNotNull(this.sender);
        EventSender eventSender = this.sender;
        eventSender.getClass();
        // Lines are joined with the RTSP separator and encoded as UTF-8 before posting. The write
        // runs later on the sender's handler, not on the calling thread.
        eventSender.handler.post(new DispatchingRunnable(eventSender, Joiner.on(RtspConstants.SEPARATOR).join(immutableList).getBytes(CHARSET), immutableList, 14));
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // A second close returns at once.
        if (this.closed) {
            return;
        }
        try {
            EventSender eventSender = this.sender;
            if (eventSender != null) {
                eventSender.close();
            }
            this.loader.release();
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
        } finally {
            // Set in finally, so the channel counts as closed even when closing the sender, the
            // loader or the socket throws.
            this.closed = true;
        }
    }
}
