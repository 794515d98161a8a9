/*
 * Holds a queue of topic operation strings persisted in SharedPreferences under one key as a
 * comma-separated list. load builds an instance and refills its deque from the stored string while
 * holding the deque's lock, so readers that lock the same deque never see it half-filled.
 */
package valvovia;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {
    public final ArrayDeque queue = new ArrayDeque();
    public final SharedPreferences preferences;
    public final String key = "topic_operation_queue";
    public final String separator = ",";
    public final ScheduledThreadPoolExecutor executor;

    public TopicOperationQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.preferences = sharedPreferences;
        this.executor = scheduledThreadPoolExecutor;
    }

    public static TopicOperationQueue load(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, scheduledThreadPoolExecutor);
        synchronized (topicOperationQueue.queue) {
            topicOperationQueue.queue.clear();
            String string = topicOperationQueue.preferences.getString(topicOperationQueue.key, "");
            // A stored value with no comma, including a single entry, leaves the queue empty.
            if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                // The -1 limit keeps trailing empty pieces, which the emptiness check then drops;
                // for example "a,,b," yields a and b.
                for (String str : string.split(topicOperationQueue.separator, -1)) {
                    if (!TextUtils.isEmpty(str)) {
                        topicOperationQueue.queue.add(str);
                    }
                }
            }
        }
        return topicOperationQueue;
    }
}
