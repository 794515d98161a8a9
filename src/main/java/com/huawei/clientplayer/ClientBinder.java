/*
 * Connects this app process to a bound player service and relays player events back to the main
 * thread. One shared instance, made by the first getInstance call with a non-null context, binds
 * the service and keeps the IRegistMediaPlay proxy once the connection reports the expected class.
 * The execute, create, release and log methods forward to that proxy and turn failures into log
 * lines and fixed return values. Service events arrive through the mediaPlayCallBack stub, are
 * posted to uiHandler, and reach the DmpListener registered for the player id; on disconnect the
 * binder rebinds and posts an error to each registered player.
 */
package com.huawei.clientplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.IMediaPlayCallBack;
import com.huawei.remoteplayer.IRegistMediaPlay;
import com.huawei.remoteplayer.Pair;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.remoteplayer.RemoteService;
import com.huawei.sqm.SQMManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public final class ClientBinder {
    public static final String ACTION_BIND_MEDIASERVICE = "com.huawei.remoteplayer.startservice";
    /**
     * Message codes for relayed errors and info; they must not clash with the event keys 1006 to
     * 1013 that callBack posts unchanged as the message code.
     */
    private static final int MSG_CALLBACK_ERROR = 2011;
    private static final int MSG_CALLBACK_INFO = 2012;
    /**
     * Values of serviceStatus: 0 before any connection, 1 once onServiceConnected accepts the
     * service, 2 after a disconnect.
     */
    private static final int SERVICE_STATUS_CONNECTED = 1;
    private static final int SERVICE_STATUS_DISCONNECTED = 2;
    private static final int SERVICE_STATUS_UN_INITED = 0;
    private static final String TAG = "ClientBinder";
    private static ClientBinder g_Instance;
    private static final String Line_Break = System.lineSeparator();
    /**
     * Joined with manifestXML, this forms the message of the RemoteException thrown while no
     * service proxy is held, showing the service entry the host manifest needs.
     */
    private static final String mediaServerError = (" mediaServer is null: please add remoteService in AndroidManifest.xml and invoke DmpBase.open() " + "in Application.onCreate()" + Line_Break);
    private static String manifestXML = ("        <service android:name=\"com.huawei.remoteplayer.RemoteService\" " + Line_Break + " android:process=\":player\"" + Line_Break + "android:enabled=\"true\"> " + Line_Break + "</service>");
    private static final String mediaServerException = (mediaServerError + manifestXML);
    /**
     * Player id returned by createMediaPlayer mapped to its listener; a concurrent map because
     * binder callback threads and the main thread read it while app code adds and removes entries.
     */
    private Map<Integer, DmpListener> listeners = new ConcurrentHashMap<>(20);
    private Context context = null;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; getRemotePlayer throws
     * while it is null.
     */
    private IRegistMediaPlay remotePlayer = null;
    private int serviceStatus = 0;
    /**
     * Runs on the main looper; arg1 is always the player id, error and info messages hold their
     * code in arg2 and a Pair of extra and value in obj, other events hold only the
     * RemoteParameter in obj.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Messages for a player with no listener, such as one already released, are dropped
            // before dispatch.
            DmpListener listener = (DmpListener) ClientBinder.this.listeners.get(Integer.valueOf(msg.arg1));
            if (listener == null) {
                DmpLog.eLogcat(ClientBinder.TAG, "mediaPlayCallBack():null");
                return;
            }
            int i = msg.what;
            if (i == ClientBinder.MSG_CALLBACK_ERROR) {
                int playerId = msg.arg1;
                int message = msg.arg2;
                Pair param = (Pair) msg.obj;
                int extra = ((Integer) param.first).intValue();
                if (ClientBinder.this.listeners.containsKey(Integer.valueOf(playerId))) {
                    DmpListener listener2 = (DmpListener) ClientBinder.this.listeners.get(Integer.valueOf(playerId));
                    listener2.onError(listener2.getDmpPlayer(), message, extra, ((RemoteParameter) param.second).getValue());
                    return;
                }
                return;
            }
            if (i == ClientBinder.MSG_CALLBACK_INFO) {
                int playerId2 = msg.arg1;
                int info = msg.arg2;
                Pair param2 = (Pair) msg.obj;
                int extra2 = ((Integer) param2.first).intValue();
                DmpLog.dLogcat(ClientBinder.TAG, "handleMessage onInfo what:" + info + " extra:" + extra2);
                if (ClientBinder.this.listeners.containsKey(Integer.valueOf(playerId2))) {
                    DmpListener listener3 = (DmpListener) ClientBinder.this.listeners.get(Integer.valueOf(playerId2));
                    listener3.onInfo(listener3.getDmpPlayer(), info, extra2, ((RemoteParameter) param2.second).getValue());
                }
            } else {
                // Event keys pass through unchanged from callBack; 1008 expects an Integer value,
                // 1012 a Rect whose width and height are reported, and unknown keys are ignored.
                RemoteParameter parameter = (RemoteParameter) msg.obj;
                switch (msg.what) {
                    case 1006:
                        listener.onPrepared(listener.getDmpPlayer());
                        return;
                    case 1007:
                        listener.onCompletion(listener.getDmpPlayer());
                        return;
                    case 1008:
                        listener.onBufferingUpdate(listener.getDmpPlayer(), (Integer) parameter.getValue());
                        return;
                    case 1009:
                        listener.onStartPlaying(listener.getDmpPlayer());
                        return;
                    case 1010:
                        listener.onSeekComplete(listener.getDmpPlayer());
                        return;
                    case 1011:
                        SQMManager.notifySeek();
                        listener.onSeekStart(listener.getDmpPlayer());
                        return;
                    case 1012:
                        Rect rect = (Rect) parameter.getValue();
                        listener.onVideoSizeChanged(listener.getDmpPlayer(), rect.width(), rect.height());
                        return;
                    case 1013:
                        listener.onPreparing(listener.getDmpPlayer());
                        return;
                    default:
                        return;
                }
            }
        }
    };
    /**
     * Called by the service for each player; events are posted to uiHandler so listener methods
     * run on the main thread, except the SQM buffer update, which is made directly.
     */
    private IMediaPlayCallBack.Stub mediaPlayCallBack = new IMediaPlayCallBack.Stub() {

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public void callBack(int playerId, int key, RemoteParameter value) throws RemoteException {
            DmpLog.dLogcat(ClientBinder.TAG, "mediaPlayCallBack() key:" + key + " value:" + value.getValue());
            DmpListener listener = (DmpListener) ClientBinder.this.listeners.get(Integer.valueOf(playerId));
            if (listener == null) {
                DmpLog.eLogcat(ClientBinder.TAG, "mediaPlayCallBack():null");
                return;
            }
            Handler handler = ClientBinder.this.uiHandler;
            // The key serves as both message code and arg2, with the player id in arg1; for
            // example key 1006 for player 3 becomes code 1006, arg1 3, and later onPrepared on
            // that player's listener.
            handler.sendMessage(handler.obtainMessage(key, playerId, key, value));
            // A 1008 update is also handed at once, on this thread, to the listener as a
            // DmpClient.
            if (key == 1008) {
                ((DmpClient) listener).onSqmBufferUpdate(((Integer) value.getValue()).intValue());
            }
        }

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public boolean isClientAlive() throws RemoteException {
            DmpLog.iLogcat(ClientBinder.TAG, "isClientAlive():");
            return true;
        }

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public boolean onError(int playerId, int msg, int extra, RemoteParameter value) throws RemoteException {
            DmpLog.iLogcat(ClientBinder.TAG, "onError what:" + msg + " extra:" + extra);
            Handler handler = ClientBinder.this.uiHandler;
            // Extra and value travel together as a Pair because a Message has only two int
            // arguments; if no listener is registered, handleMessage drops the message.
            handler.sendMessage(handler.obtainMessage(2011, playerId, msg, new Pair(Integer.valueOf(extra), value)));
            return true;
        }

        @Override // com.huawei.remoteplayer.IMediaPlayCallBack
        public boolean onInfo(int playerId, int info, int extra, RemoteParameter value) throws RemoteException {
            DmpLog.iLogcat(ClientBinder.TAG, "onInfo what:" + info + " extra:" + extra);
            // Info codes 1102 and 1101 go only to SQMManager, 1101 passing extra to
            // notifyBitrateUpdate, and never reach the listener; all other codes are posted as
            // MSG_CALLBACK_INFO.
            if (info == 1102) {
                SQMManager.notifyActionMayBuffer();
            } else if (info == 1101) {
                SQMManager.notifyBitrateUpdate(extra);
            } else {
                Handler handler = ClientBinder.this.uiHandler;
                handler.sendMessage(handler.obtainMessage(2012, playerId, info, new Pair(Integer.valueOf(extra), value)));
            }
            return true;
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder binder) {
            String className = name.getClassName();
            DmpLog.iLogcat(ClientBinder.TAG, "onServiceConnected.");
            // Only a connection to RemoteService is accepted; any other component is logged and
            // leaves remotePlayer and serviceStatus unchanged.
            if (className.equals("com.huawei.remoteplayer.RemoteService")) {
                ClientBinder.this.serviceStatus = 1;
                ClientBinder.this.remotePlayer = IRegistMediaPlay.Stub.asInterface(binder);
                return;
            }
            DmpLog.eLogcat(ClientBinder.TAG, "onServiceConnected:" + name + ", but it is invalid.");
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
            DmpLog.iLogcat(ClientBinder.TAG, "onServiceDisconnected:" + name);
            ClientBinder.this.serviceStatus = 2;
            ClientBinder.this.remotePlayer = null;
            ClientBinder clientBinder = ClientBinder.this;
            clientBinder.bindRemoteService(clientBinder.context);
            // Each registered player gets an error with code 100, extra 0 and value 0 so its
            // listener hears the remote side is gone; the listeners themselves stay registered.
            for (Integer playerId : ClientBinder.this.listeners.keySet()) {
                int playerId2 = playerId.intValue();
                RemoteParameter parameter = new RemoteParameter(Integer.valueOf(0));
                Handler handler = ClientBinder.this.uiHandler;
                handler.sendMessage(handler.obtainMessage(ClientBinder.MSG_CALLBACK_ERROR, playerId2, 100, new Pair(Integer.valueOf(0), parameter)));
            }
        }
    };

    /**
     * Private so that instances come only from getInstance; binding starts here, but the proxy
     * arrives later through onServiceConnected.
     */
    private ClientBinder(Context context2) {
        DmpLog.iLogcat(TAG, "new ClientBinder:" + context2);
        this.context = context2;
        bindRemoteService(context2);
    }

    /**
     * Creates the instance at most once, under the class lock, and later calls ignore their
     * context; with no instance yet, a null context returns null.
     */
    public static ClientBinder getInstance(Context context2) {
        synchronized (ClientBinder.class) {
            if (g_Instance == null && context2 != null) {
                g_Instance = new ClientBinder(context2);
            }
        }
        return g_Instance;
    }

    /**
     * Throws RemoteException carrying the manifest hint while no service is connected, so callers
     * handle a missing binding like a failed remote call.
     */
    public IRegistMediaPlay getRemotePlayer() throws RemoteException {
        IRegistMediaPlay iRegistMediaPlay = this.remotePlayer;
        if (iRegistMediaPlay != null) {
            return iRegistMediaPlay;
        }
        throw new RemoteException(mediaServerException);
    }

    /**
     * Any exception, including an unbound service, is logged and reported as the string "-1000"
     * instead of being thrown.
     */
    public String sqmExecute2(int playerId, int applicationId, String groupId, String datastring) {
        try {
            return getRemotePlayer().sqmExecute(playerId, applicationId, groupId, datastring);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "sqmExecute", e);
            return "-1000";
        }
    }

    /**
     * The listener entry is removed only after release returns; if either call throws, the error
     * is logged and the listener stays registered.
     */
    public void releaseDmpPlayer(int id) {
        try {
            IRegistMediaPlay player = getRemotePlayer();
            player.release(id);
            DmpLog.iLogcat(TAG, "releaseDmpPlayer: " + this.listeners.remove(Integer.valueOf(id)) + " serviceStatus:" + this.serviceStatus);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "releaseDmpPlayer", e);
        }
    }

    /**
     * Passes the lib folder under the app's data directory and the shared callback stub; the
     * returned id keys the listener. On RemoteException, including no connection, nothing is
     * registered and 0 is returned.
     */
    public int createDmpPlayer(DmpListener listener, int type, String packageName) {
        int i = 0;
        try {
            int i2 = getRemotePlayer().createMediaPlayer(this.context.getApplicationInfo().dataDir + "/lib/", type, packageName, this.mediaPlayCallBack);
            this.listeners.put(Integer.valueOf(i2), listener);
            i = i2;
        } catch (RemoteException e) {
            DmpLog.eLogcat(TAG, "createDmpPlayer", e);
        }
        return i;
    }

    public String downloadExecute2(int clientHandlerId, int downloadHandlerId, String downloadMethod, String downloadUrl) {
        try {
            return getRemotePlayer().downloadExecute(clientHandlerId, downloadHandlerId, downloadMethod, downloadUrl);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "downloadExecute", e);
            return "Library is crashed";
        }
    }

    public String dmpExecute2(int id, RemoteParameter value) {
        try {
            return getRemotePlayer().dmpExecute(id, value);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "dmpExecute", e);
            return "-1000";
        }
    }

    /**
     * Explicit intent for RemoteService within this package; the connection result arrives later
     * in serviceConnection.
     */
    private void bindRemoteService(Context context2) {
        DmpLog.iLogcat(TAG, "bindServce");
        Intent intent = new Intent(context2, RemoteService.class);
        intent.setPackage(context2.getPackageName());
        context2.bindService(intent, this.serviceConnection, 65);
    }

    /**
     * Without a connection, only path is written to the local log under logTag, followed by the
     * manifest hint; crashText and len are then unused.
     */
    public void log(int playerId, String logTag, String crashText, int len, String path) {
        IRegistMediaPlay iRegistMediaPlay = this.remotePlayer;
        if (iRegistMediaPlay == null) {
            DmpLog.iLogcat(logTag, path);
            DmpLog.eLogcat(TAG, mediaServerException);
            return;
        }
        try {
            iRegistMediaPlay.log(playerId, logTag, crashText, len, path);
        } catch (RemoteException e) {
            DmpLog.eLogcat(TAG, "log", e);
        }
    }
}
