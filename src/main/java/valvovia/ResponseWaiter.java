/*
 * Blocks a caller until a Response is stored in the response field or until a timeout taken from
 * options runs out.
 */
package valvovia;

import com.thirdegg.chromecast.api.v2.Response;
import com.thirdegg.chromecast.api.v2.f_2;

import java.util.concurrent.TimeoutException;

public final class ResponseWaiter {

    public final f_2 options;
    public final Class type;
    public Response response;

    public ResponseWaiter(final f_2 options, Class type) {
        this.options = options;

        // A null type throws NullPointerException after options has been set but before type is.
        if (type == null)
            throw new NullPointerException();

        this.type = type;
    }

    public final Response awaitResponse() throws InterruptedException, TimeoutException {
        synchronized (this) {
            if (response == null) {
                // wait releases this object's monitor for up to options.p milliseconds. A value of
                // 0 waits until the thread is notified or interrupted.
                wait(options.p);

                // If the field is still empty after waking, no response arrived in time.
                if (response == null)
                    throw new TimeoutException();
            }
            return response;
        }
    }

}
