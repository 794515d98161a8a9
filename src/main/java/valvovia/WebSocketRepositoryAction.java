/*
 * Runs one of several actions against a web-socket client repository, chosen by mode: building a
 * client from the repository's factory, scope and flows, sending each stored subscription again,
 * or reporting whether a session exists.
 */
package valvovia;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl;
import one.premier.core.websocket.impl.utils.LoggerKt;

public final class WebSocketRepositoryAction implements Function0 {
    public final int mode;
    public final WebSocketClientRepositoryImpl repository;

    public WebSocketRepositoryAction(WebSocketClientRepositoryImpl repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        WebSocketClientRepositoryImpl repository = this.repository;
        switch (mode) {
            case 0:
                return repository.clientFactory.create(repository.coroutineScope, repository.eventsFlow, repository.stateFlow);
            case 1:
                Map map = repository.subscriptions;
                // An empty subscription map skips both the log call and the loop; otherwise each
                // key and value pair goes back to subscribe as two strings.
                if (!map.isEmpty()) {
                    LoggerKt.getLogger().getClass();
                    for (Iterator iterator = MapFactory.toMap(map).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        repository.subscribe((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                return Unit.INSTANCE;
            // Modes 2 and above all return whether session is non-null, boxed as a Boolean.
            case 2:
                return Boolean.valueOf(repository.session != null);
            default:
                return Boolean.valueOf(repository.session != null);
        }
    }
}
