package valvovia.dbgateway;

import java.util.concurrent.ThreadFactory;

/** The thread of the analytics database gateway's executor. */
public final class DbThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
