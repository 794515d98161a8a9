/*
 * Performs one of four jobs chosen by an int code on each call. Code 0 idles the main thread
 * through Espresso's UI controller and returns null. Codes 1 and default look up a
 * THREAD_POOL_EXECUTOR field by reflection and return that executor, or null when the field or
 * class is absent. Code 2 returns the android.os.AsyncTask Class object itself.
 */
package valvovia;

import androidx.test.espresso.Espresso;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

public final class AsyncTaskExecutorCallable implements Callable {
    public final int type;

    public AsyncTaskExecutorCallable(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ClassNotFoundException, IllegalAccessException {
        ThreadPoolExecutor executor = null;
        switch (this.type) {
            case 0:
                Espresso.a.uiController().loopMainThreadUntilIdle();
                return null;
            case 1:
                try {
                    ThreadPoolExecutor defaultExecutor = BackgroundTask.defaultExecutor;
                    // getDeclaredField also finds a non-public field. setAccessible lifts the
                    // access check, and get(null) reads the field because it is static.
                    Field declaredField = BackgroundTask.class.getDeclaredField("THREAD_POOL_EXECUTOR");
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        executor = (ThreadPoolExecutor) declaredField.get(null);
                    }
                } catch (NoSuchFieldException unused) {
                    // field not present: no executor
                }
                return executor;
            case 2:
                return Class.forName("android.os.AsyncTask");
            default:
                try {
                    // getField reads only a public static field. A missing class or field leaves
                    // executor null, while IllegalAccessException propagates as call declares.
                    executor = (ThreadPoolExecutor) Class.forName("android.os.AsyncTask").getField("THREAD_POOL_EXECUTOR").get(null);
                } catch (ClassNotFoundException | NoSuchFieldException unused2) {
                    // AsyncTask or its executor not available
                }
                return executor;
        }
    }
}
