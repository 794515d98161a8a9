package valvovia.threading;

import java.util.concurrent.ThreadFactory;

/** The threads of the analytics sender's executor. */
public final class SenderThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
