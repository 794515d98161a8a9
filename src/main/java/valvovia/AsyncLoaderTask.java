/*
 * Runnable bound to one AsyncTaskLoader: running it clears isScheduled and then asks the loader to
 * execute its pending task.
 */
package valvovia;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.CountDownLatch;

public final class AsyncLoaderTask extends BackgroundTask implements Runnable {
    public final AsyncTaskLoader loader;
    /**
     * The count starts at one, so a single countDown releases every waiter.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public boolean isScheduled;

    public AsyncLoaderTask(AsyncTaskLoader asyncTaskLoader) {
        loader = asyncTaskLoader;
    }

    @Override
    public final void run() {
        isScheduled = false;
        loader.executePendingTask();
    }
}
