/*
 * Wraps one of two DivStateDatabase static calls on a stored database and id as a Callable, so the
 * call can run on an executor; type 0 selects b and every other value selects a.
 */
package valvovia;

import com.yandex.div.state.DivStateDatabase;

import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
    public final int type;
    public final DivStateDatabase database;
    public final String id;

    public DatabaseCallable(DivStateDatabase divStateDatabase, String id, int type) {
        this.type = type;
        this.database = divStateDatabase;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return DivStateDatabase.b(this.database, this.id);
            default:
                return DivStateDatabase.a(this.database, this.id);
        }
    }
}
