/*
 * Runs one of five deferred actions, chosen by kind when the task is built and carried out later
 * in run(). Kind 0 closes an open submenu and may act on the hovered menu item; kinds 1 and 3 drop
 * a client's subscription under a parent id; kind 2 and every other kind ask the service to load
 * one media item. Kinds 1 and 2 use the media3 legacy browser service and the other media kinds
 * use the androidx.media one. Each media branch first looks up the client's connection by its
 * callback binder and stops if none is found.
 */
package valvovia;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.util.Pair;
import androidx.media3.common.util.Log;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BrowserServiceTask implements Runnable {
    /**
     * kind selects the branch in run(). The other four fields are untyped, and each branch casts
     * them to the types it needs, so a task must be built with the objects its kind expects or
     * run() throws ClassCastException.
     */
    public final int kind;
    public final Object host;
    public final Object target;
    public final Object item;
    public final Object extra;

    public BrowserServiceTask(int kind, Object host, Object target, Object item, Object extra) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MenuHoverCallback hoverCallback = (MenuHoverCallback) this.host;
                MenuItem menuItem = (MenuItem) this.item;
                SubmenuInfo submenuInfo = (SubmenuInfo) this.target;
                // Null means there is no submenu to close. The popup's D flag is set to true only
                // for the duration of the close call and is then reset.
                if (submenuInfo != null) {
                    ((androidx.appcompat.view.menu.b_2) hoverCallback.popup).D = true;
                    submenuInfo.menu.close(false);
                    ((androidx.appcompat.view.menu.b_2) hoverCallback.popup).D = false;
                }
                // Only an enabled item that has a submenu gets performItemAction. Any other item
                // ends the task after the close above.
                if (!menuItem.isEnabled() || !menuItem.hasSubMenu()) {
                    return;
                }
                ((MenuBuilder) this.extra).performItemAction(menuItem, 4);
                return;
            }
            case 1: {
                String parentId = (String) this.item;
                IBinder binder = ((androidx.media3.session.legacy.J) this.target).a.getBinder();
                BrowserServiceStub serviceStub = (BrowserServiceStub) this.host;
                // The callback's binder is the lookup key for the client. An unknown binder is
                // logged and the request is dropped.
                androidx.media3.session.legacy.x connection = (androidx.media3.session.legacy.x) ((MediaBrowserServiceCompat) serviceStub.service).f.get(binder);
                if (connection == null) {
                    LogHelper.logWithId("removeSubscription for callback that isn't registered id=", parentId, "MBServiceCompat");
                    return;
                }
                HashMap subscriptions = connection.h;
                MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) serviceStub.service;
                IBinder token = (IBinder) this.extra;
                boolean removed = false;
                try {
                    // A null token removes every subscription under parentId. A non-null token
                    // removes only entries whose Pair.first is that exact binder, compared by
                    // reference rather than with equals.
                    if (token == null) {
                        if (subscriptions.remove(parentId) != null) {
                            removed = true;
                        }
                    } else {
                        List list = (List) subscriptions.get(parentId);
                        if (list != null) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                if (token == ((Pair) it.next()).first) {
                                    it.remove();
                                    removed = true;
                                }
                            }
                            // An emptied list is removed from the map. Example: with
                            // [(t1,…),(t2,…)] under root, token t1 leaves [(t2,…)]; a later call
                            // with t2 empties the list and removes root.
                            if (list.isEmpty()) {
                                subscriptions.remove(parentId);
                            }
                        }
                    }
                } finally {
                    // onUnsubscribe runs even when the removal throws or nothing matched. g holds
                    // the connection only around that call.
                    service.g = connection;
                    service.onUnsubscribe(parentId);
                    service.g = null;
                }
                // removed stays false when parentId had no list or no entry carried the token, and
                // that case is only warned about.
                if (!removed) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + parentId + " which is not subscribed");
                }
                return;
            }
            case 2: {
                String mediaId = (String) this.item;
                IBinder binder = ((androidx.media3.session.legacy.J) this.target).a.getBinder();
                BrowserServiceStub serviceStub = (BrowserServiceStub) this.host;
                androidx.media3.session.legacy.x connection = (androidx.media3.session.legacy.x) ((MediaBrowserServiceCompat) serviceStub.service).f.get(binder);
                if (connection == null) {
                    LogHelper.logWithId("getMediaItem for callback that isn't registered id=", mediaId, "MBServiceCompat");
                    return;
                }
                MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) serviceStub.service;
                ResultReceiver resultReceiver = (ResultReceiver) this.extra;
                MediaBrowserServiceCompat.Result result = new androidx.media3.session.legacy.u(mediaId, resultReceiver);
                service.g = connection;
                service.onLoadItem(mediaId, result);
                service.g = null;
                // If a() is false after onLoadItem returns, the task throws IllegalStateException
                // telling the service to call detach() or sendResult() first.
                if (!result.a()) {
                    throw new IllegalStateException(StringHelper.concat("onLoadItem must call detach() or sendResult() before returning for id=", mediaId));
                }
                return;
            }
            case 3: {
                IBinder binder = ((BrowserCallbacksHandle) this.target).messenger.getBinder();
                BrowserServiceStub serviceStub = (BrowserServiceStub) this.host;
                // This is the same lookup as kind 1, but the binder comes from the callbacks
                // handle's messenger. An unregistered client is ignored without logging.
                androidx.media.h_2 connection = (androidx.media.h_2) ((androidx.media.MediaBrowserServiceCompat) serviceStub.service).f.get(binder);
                if (connection != null) {
                    HashMap subscriptions = connection.h;
                    androidx.media.MediaBrowserServiceCompat service = (androidx.media.MediaBrowserServiceCompat) serviceStub.service;
                    String parentId = (String) this.item;
                    IBinder token = (IBinder) this.extra;
                    // Unlike kind 1, nothing is logged when nothing is removed. Every early return
                    // still passes through finally, so any registered client gets onUnsubscribe.
                    try {
                        if (token == null) {
                            subscriptions.remove(parentId);
                            return;
                        }
                        List list = (List) subscriptions.get(parentId);
                        if (list == null) {
                            return;
                        }
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (token == ((Pair) it.next()).first) {
                                it.remove();
                            }
                        }
                        if (list.size() == 0) {
                            subscriptions.remove(parentId);
                        }
                        return;
                    } finally {
                        service.g = connection;
                        service.onUnsubscribe(parentId);
                        service.g = null;
                    }
                }
                return;
            }
            default: {
                // Kind 4 and above, and any negative kind, land here. This mirrors kind 2 on the
                // androidx.media service but silently skips unregistered clients.
                IBinder binder = ((BrowserCallbacksHandle) this.target).messenger.getBinder();
                BrowserServiceStub serviceStub = (BrowserServiceStub) this.host;
                androidx.media.h_2 connection = (androidx.media.h_2) ((androidx.media.MediaBrowserServiceCompat) serviceStub.service).f.get(binder);
                if (connection != null) {
                    androidx.media.MediaBrowserServiceCompat service = (androidx.media.MediaBrowserServiceCompat) serviceStub.service;
                    String mediaId = (String) this.item;
                    ResultReceiver resultReceiver = (ResultReceiver) this.extra;
                    androidx.media.MediaBrowserServiceCompat.Result result = new androidx.media.e_2(mediaId, resultReceiver);
                    service.g = connection;
                    service.onLoadItem(mediaId, result);
                    service.g = null;
                    if (!result.a()) {
                        throw new IllegalStateException(StringHelper.concat("onLoadItem must call detach() or sendResult() before returning for id=", mediaId));
                    }
                    return;
                }
                return;
            }
        }
    }
}
