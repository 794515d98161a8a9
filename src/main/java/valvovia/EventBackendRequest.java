/*
 * Implements BackendRequest as a value class that pairs an event iterable with an extras byte
 * array. Equality and hashing follow the contents of both.
 */
package valvovia;

import com.google.android.datatransport.runtime.backends.BackendRequest;

import java.util.Arrays;

public final class EventBackendRequest extends BackendRequest {
    public final Iterable events;
    public final byte[] extras;

    public EventBackendRequest(byte[] extras, Iterable events) {
        this.events = events;
        this.extras = extras;
    }

    /**
     * Equals any BackendRequest with equal events and byte-equal extras, not only instances of
     * this class. For this class the field is read directly instead of calling getExtras.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) obj;
            if (this.events.equals(backendRequest.getEvents())) {
                if (Arrays.equals(this.extras, backendRequest instanceof EventBackendRequest ? ((EventBackendRequest) backendRequest).extras : backendRequest.getExtras())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final Iterable getEvents() {
        return this.events;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes using 1000003. Arrays.hashCode hashes the array contents, which
        // keeps hashing consistent with Arrays.equals in equals.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        // For example, produces BackendRequest{events=[...], extras=[1, 2]}, or extras=null when
        // the array is null.
        return "BackendRequest{events=" + String.valueOf(this.events) + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
