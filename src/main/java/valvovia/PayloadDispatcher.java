/*
 * Binds a fixed payload to a handler, so each call to a passes that payload and both of its
 * arguments to the handler.
 */
package valvovia;

import yads.v63;

public final class PayloadDispatcher implements yads.bn1 {
    
    public final yads.ry handler;
    public final Object payload;
    
    public PayloadDispatcher(yads.ry handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }
    
    @Override
    public final void a(yads.mo mo, v63 v) {
        this.handler.a(this.payload, mo, v);
    }
}
