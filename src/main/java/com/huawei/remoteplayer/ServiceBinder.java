/*
 * Exposes media players and native library commands to other processes through a Binder stub. Each
 * createMediaPlayer call wraps a new DmpPlayer in a BinderHandler, files it in the handlers map
 * under an increasing integer id and returns that id. Later remote calls pass the id back, and
 * findPlayer resolves it, so a call on an unknown or released id does nothing. The library
 * commands (downloadExecute, sqmExecute, dmpExecute) call native wrappers directly;
 * downloadExecute first initializes the library once under initLock. The result of sqm command 201
 * is cached, so releaseAll can send command 203 with it when the client never did.
 */
package com.huawei.remoteplayer;

import android.content.Context;
import android.graphics.Rect;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Surface;

import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;
import com.huawei.ca.OTTCA;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.ott.eop.OTTEop;
import com.huawei.playerinterface.DmpFactory;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.PowerPlayer;
import com.huawei.playerinterface.entity.CloudLienseInitParam;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.entity.DrmCertReq;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.so.OTTProxy;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 1、远程服务的BINDER实现；
 * 2、播放类跨进程的管理；
 * 
 */
public final class ServiceBinder 
{    
    
    private static final String TAG = "ServiceBinder";

    /**
     * Static, so it is shared by every instance. The first id handed out is 10000, and each call
     * adds one: 10000, 10001, and so on.
     */
    private static int sequence = 10000;
    
    /**
     * Serializes createMediaPlayer, so id allocation, player creation and map insertion happen as
     * one step per call.
     */
    private final Object playerLock = new Object();

    /**
     * Guards libraryInitialized, both in initLibrary and where command 110 in downloadExecute
     * clears it.
     */
    private final Object initLock = new Object();

    /**
     * Maps a player id returned by createMediaPlayer to its handler. Entries leave only through
     * release(id) or releaseAll.
     */
    private Map<Integer, BinderHandler> handlers = new ConcurrentHashMap<Integer, BinderHandler>();
    
    private Context context = null;
    
    /**
     * Becomes true only after eopInit succeeds, and false again after command 110 releases the
     * library.
     */
    private boolean libraryInitialized = false;
    
    /**
     * Holds the string returned by sqm command 201 until command 203 runs, either sent by the
     * client or through releaseSqm.
     */
    private String sqmCache = null;

    public static final int CALLBACK_TYPE_PREPARE = 1006;
    
    public static final int CALLBACK_TYPE_COMPLETION = 1007;
    
    public static final int CALLBACK_TYPE_BUFFER = 1008;
    
    public static final int CALLBACK_TYPE_STARTING = 1009;
    
    public static final int CALLBACK_TYPE_SEEK_COMPLETION = 1010;
    
    public static final int CALLBACK_TYPE_SEEK_START = 1011;
    
    public static final int CALLBACK_TYPE_SIZE_CHANGE = 1012;
    
    public static final int CALLBACK_TYPE_PREPARING = 1013;
    
    
    public ServiceBinder(Context context) 
    {
        this.context = context;
        PlayerLog.i(TAG, "new BinderConnector");
    }
    

    /**
     * Returns 1 when this call performed the initialization, 0 when it was already done and -1
     * when eopInit reported a negative code. Callers treat only a negative result as failure.
     */
    private int initLibrary()
    {
        synchronized(initLock)
        {
            if(!libraryInitialized) 
            {              
                // Until eopInit succeeds the flag stays false, so these two calls run again on
                // every later attempt.
                OTTProxy.native_proxy_init();
                OTTCA.getVer();
                int ret = OTTEop.eopInit();
                if(ret < 0)
                {
                    return -1;
                }
                libraryInitialized = true;
                return 1;
            }
            else
            {
                //已初始化的情况下，直接返回0
                return 0;
            }
        }
    }
    
    /**
     * onunbind时，APP未调用此函数，则清理
     */
    private void releaseSqm()
    {
        // Does nothing when no 201 result is pending. Otherwise it sends command 203 with the
        // cached value and clears the cache, so the release is sent at most once.
        if(sqmCache != null){
            PlayerLog.i(TAG, "onUnBind releaseSQM");
            OTTProxy.sqmExecute(203, 0, sqmCache, "");           
            sqmCache = null;
        }
    }
    
    /** 
     * 获取DNS地址函数
     */
    private String getDnsAddress()
    {
        // Stays empty when there is no context or the Wi-Fi service reports no DHCP info.
        String gateway = "";
        if(context != null)
        {
            WifiManager wifi =  (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpinfo = wifi.getDhcpInfo();
            if(dhcpinfo != null) {
                // The first DNS server is used when it is nonzero. Otherwise the second is
                // formatted as it is, even when it is also zero. The int is turned into dotted
                // form by Formatter.formatIpAddress.
                if(dhcpinfo.dns1 != 0) {
                    gateway = Formatter.formatIpAddress(dhcpinfo
                    .dns1);
                } else {
                    gateway = Formatter.formatIpAddress(dhcpinfo
                    .dns2);
                }
            }
        }
        return gateway;
    }
    
     /**
      * Returns the current value and then increments it. It is called only from createMediaPlayer,
      * inside playerLock.
      */
     private static int getSequence()
     {
         return sequence ++;
     }
    
       
    
     /**
      * Releases every registered handler, then any pending sqm session, and only then empties the
      * map. Ids held by clients stop resolving after this.
      */
     public void releaseAll()
     {
         PlayerLog.d(TAG, "releaseBinder");
         Collection<BinderHandler> listBinderHandler = handlers.values();
         for(BinderHandler handler : listBinderHandler)
         {
             handler.release();
         }
         
         PlayerLog.d(TAG, "releaseSQM");
         releaseSqm();
         
         handlers.clear();         
     }
     
     
     /**
      * Returns the same stub instance every time, so all bound clients share one set of players.
      */
     public IRegistMediaPlay.Stub getBinder()
     {
         return binderStub;
     }
    
     
 
     /**
      * Remote entry points. Player commands look up the id with findPlayer, then catch and log any
      * exception, so the remote caller sees only the default return value.
      */
     private IRegistMediaPlay.Stub binderStub = new IRegistMediaPlay.Stub()
     {        

        @Override
        public int createMediaPlayer(String libPath, int multiMode, String processName, final IMediaPlayCallBack player) throws RemoteException 
        {
            // Each call creates a new player. Nothing is reused per process name.
            synchronized (playerLock)
            {
                PlayerLog.i(TAG, "External command: createMediaPlayer,  libPath=" + libPath);
                DmpPlayer dmpPlayer = null;
                int sequence = getSequence();
                BinderHandler handler = new BinderHandler(sequence);
                
                // The callback goes to the handler before the factory receives the handler, and
                // the player is attached only after the factory returns it.
                handler.setCallback(player);
                dmpPlayer = DmpFactory.createInner(context, multiMode, processName, handler);
                handler.setPlayer(dmpPlayer);
                
                PlayerLog.i(TAG, "External command: createMediaPlayer, DmpPlayer created:" + dmpPlayer);
                 
                // The handler becomes visible to findPlayer only here, after creation finished, so
                // calls with this id before this point resolve to nothing.
                handlers.put(sequence, handler);
                return sequence;
            }
        }

        @Override
        public void prepare(int mediaplay) throws RemoteException
        {
            PlayerLog.i(TAG, "External command: prepare,  playerId:" + mediaplay);
            // Like the other player commands, failures are logged here and not reported back to
            // the client.
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.prepare();
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }
        }

        @Override
        public int setParameter(int mediaplay, int key, RemoteParameter value)  throws RemoteException 
        {
            PlayerLog.i(TAG, "External command: setParameter,  playerId:" + mediaplay + " key:" + key + " value:" + value);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    // Scans only the first 89 HASetParam constants for one whose value equals key.
                    // The first match is applied and the rest are skipped. With no match the call
                    // changes nothing.
                    HASetParam[] param = HASetParam.values();
                    for(int i = 0; i < 89; i++)
                    {
                        if(param[i].getValue() == key)
                        {
                            player.setProperties(param[i], value.getValue());
                            break;
                        }
                    }
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }
            // Always 0, whether or not the player or key was found.
            return 0;
        }

        @Override
        public RemoteParameter getParameter(int mediaplay, int key) throws RemoteException
        {
            RemoteParameter parameter = null;
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    // These five keys are served by dedicated player getters. Any other key goes
                    // through getProperties.
                    if(key == HAGetParam.IS_PLAYING.getValue())
                    {
                        parameter = new RemoteParameter(player.isPlaying());
                    }
                    else if(key == HAGetParam.CURRENT_POSITION.getValue())
                    {
                        parameter = new RemoteParameter(player.getCurrentPosition());
                    }
                    else if(key == HAGetParam.MEDIA_DURATION.getValue())
                    {
                        parameter = new RemoteParameter(player.getDuration());
                    }
                    else if(key == HAGetParam.MEDIA_WIDTH.getValue())
                    {
                        parameter = new RemoteParameter(player.getVideoWidth());
                    }
                    else if(key == HAGetParam.MEDIA_HEIGHT.getValue())
                    {
                        parameter = new RemoteParameter(player.getVideoHeight());
                    }
                    else
                    {
                        // Only the first 50 HAGetParam constants are checked here.
                        HAGetParam[] param = HAGetParam.values();
                        for(int i = 0; i < 50; i++)
                        {
                            if(param[i].getValue() == key)
                            {
                                parameter = new RemoteParameter(player.getProperties(param[i]));
                                break;
                            }
                        }
                    }
                } 
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }
            PlayerLog.i(TAG, "External command: getParameter,  playerId:" + mediaplay + " key:" + key + " ret:" + parameter);
            // null when the id is unknown, no constant matches the key, or the lookup threw.
            return parameter;
        }

        @Override
        public void setMediaUrl(int mediaplay, String url) throws RemoteException 
        {
            PlayerLog.i(TAG, "External command: setMediaUrl,  playerId:" + mediaplay + " url:" + url);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.setDataSource(url);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }

        }

        @Override
        public void release(int mediaplay)  throws RemoteException 
        {
            PlayerLog.i(TAG, "External command: release,  playerId:" + mediaplay);
            try 
            {
                // Removing the entry first means other calls with this id find nothing while the
                // handler is being released. A second release of the same id is a no-op.
                BinderHandler handler = handlers.remove(mediaplay);
                if(handler != null)
                {
                    handler.release();
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }
        }



        @Override
        public String downloadExecute(int eInt, int paramInt, String paramString1, String paramString2) throws RemoteException
        {
            PlayerLog.i(TAG, "External command: downloadExecute,  int1:" + eInt + " int2:" + paramInt + " str1:" + paramString1 + " str2:" + paramString2);
            String ret = "";
            // Runs before the switch, so even command 110 on an uninitialized library first
            // initializes it and then releases it.
            if(initLibrary() < 0){
                return "Library is not initialed";
            }
            switch(eInt) 
            {
                // Releases the library and clears the flag under the same lock, so the next
                // downloadExecute initializes it again. The returned string stays empty.
                case 110: 
                {
                    synchronized(initLock) 
                    {
                        OTTEop.eopRelease();
                        libraryInitialized = false;                            
                    }                        
                    break;
                }
                default:
                {
                    ret = OTTEop.downloadExecute(eInt, paramInt, paramString1, paramString2);
                    break;
                }
            }    
            PlayerLog.d(TAG, "downloadExecute end int1:" + eInt + " int2:" + paramInt + " str1:" + paramString1 + " str2:" + paramString2);                    
            return ret;
        }



        @Override
        public void pause(final int mediaplay) 
        {
            PlayerLog.i(TAG, "External command: pause,  playerId:" + mediaplay);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.pause();
                    PlayerLog.d(TAG, "pause end:" + mediaplay);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }                
        }



        @Override
        public void start(int mediaplay) throws RemoteException 
        {
            PlayerLog.i(TAG, "External command: start,  playerId:" + mediaplay);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.start();
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }                
        }



        @Override
        public void stop(int mediaplay) 
        {
            PlayerLog.i(TAG, "External command: stop,  playerId:" + mediaplay);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.stop();
                    PlayerLog.d(TAG, "stop---------:" + mediaplay);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }                
        }

        @Override
        public String sqmExecuteNew(SQMExecuteParameter parameter)
                throws RemoteException {
            return null;
        }


        @Override
        public String sqmExecute(int cmd, int int1, String str1, String str2) throws RemoteException 
        {              
            PlayerLog.i(TAG, "External command: sqmExecute,  int1:" + cmd + " int2:" + int1 + " str1:" + str1 + " str2:" + str2);
            // 除以下命令外，调试日志中带上参数
            boolean paramflag = true;
            // Chooses whether the debug log line below includes the two string arguments. Commands
            // 205 and 233, and command 211 when int1 is 0, 1, 5, 6, 7, 8 or 9, log only the
            // command number.
            switch(cmd) 
            {
                case 205:
                    paramflag = false;
                    break;
                case 211:
                     switch(int1) 
                    {
                        case 0:
                        case 1:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            paramflag = false;
                            break;
                        default:
                            break;
                    }
                    break;
                case 233:
                    paramflag = false;
                    break;
                default:
                    break;
            }
            if(paramflag)
                PlayerLog.d(TAG, "sqmExecute: int1 :" + cmd + " key is :" + int1 + " param1:" + str1 + " param2:" + str2);
            else
                PlayerLog.d(TAG, "sqmExecute: int1 :" + cmd);
            String ret = "";
            switch(cmd) 
            {
                default:
                {
                    // Every command except 235 is passed through unchanged.
                    ret = OTTProxy.sqmExecute(cmd, int1, str1, str2);
                    break;
                }
                case 235:
                {
                    // str1 must parse as a long and str2 as an int. A parse failure throws out of
                    // this method, because this case has no catch. A null native result becomes an
                    // empty string.
                    ret = OTTProxy.getDataStringNative(Long.parseLong(str1), Integer.parseInt(str2), int1);
                    if(ret == null){
                        ret = "";
                    }
                    // Only for int1 49 is the string rewritten by replaceDnsInAddresses, which
                    // swaps non-numeric hosts for the current DNS address.
                    if(int1 == 49){
                        ret = replaceDnsInAddresses(ret);
                    }
                    break;
                }
            }
            
            // Keeps sqmCache in step with the session: 201 stores its result so releaseSqm can
            // later send 203 with it, and 203 clears it so the cleanup is not repeated.
            switch(cmd) 
            {
                case 201:                    
                    sqmCache = ret;                      
                    break;
                case 203:                    
                    sqmCache = null;                      
                    break;
                                
            }
            
            PlayerLog.i(TAG, "External command: sqmExecute, key:" + cmd + " ret :" + ret);
            return ret;
        }
        
        
        // Returns null for an id never created or already released. Every caller treats null as
        // "do nothing".
        private DmpPlayer findPlayer(int mediaplay)
        {
            DmpPlayer player = null;
            BinderHandler handler = handlers.get(mediaplay);
            if(handler != null)
            {
                player = handler.getPlayer();
            }
            PlayerLog.d(TAG, "findPlayer:" + mediaplay + " ret:" + player);
            return player;
        }



        @Override
        public long getLastError(int mediaplay) {
            PlayerLog.i(TAG, "External command: getLastError,  playerId:" + mediaplay);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    return player.getLastError();
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }
            // 0 is also returned when the id is unknown or the call threw.
            return 0;
        }

        @Override
        public int setMultiMediaJsonString(int index, String jsonString)
                throws RemoteException {
            PlayerLog.i(TAG, "External command: setMultiMediaJsonString,  playerId:" + index + " JsonString:" + jsonString);
            try 
            {
                DmpPlayer player = findPlayer(index);
                if(player != null)
                {
                    return player.setMultiMediaDataSource(jsonString);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }
            // -1 signals an unknown id or an exception. Otherwise the player's own result is
            // returned.
            return -1;
        }


        @Override
        public void redrawSurface(int mediaPlay, Rect dirty) throws RemoteException {
            PlayerLog.i(TAG, "External command: redrawSurface,  playerId:" + mediaPlay + " rect:" + dirty);
            try 
            {
                // The player is cast to PowerPlayer. If another implementation was created, the
                // ClassCastException is caught and logged like any other failure.
                DmpPlayer player = findPlayer(mediaPlay);
                if(player != null)
                {
                    ((PowerPlayer)player).redrawSurface(dirty);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }                              
        }

         @Override
         public void log(int level, String tag, String msg, int optType, String msgBody) throws RemoteException {                
             // Writes the client's log record straight into the native log, without looking up a
             // player.
             DmpBase.writeRawLog(level, tag, msg, optType, msgBody);              
         }

        @Override
        public void seek(int mediaplay, int count, int type)
                throws RemoteException {
            PlayerLog.i(TAG, "External command: seek,  playerId:" + mediaplay + " time:" + count + " play:" + type);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    PlayerLog.d(TAG, "seek---------:" +  mediaplay);
                    player.seekTo(count, type);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }                
        }

        @Override
        public void suspend(int mediaplay) throws RemoteException {
            PlayerLog.i(TAG, "External command: suspend,  playerId:" + mediaplay);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.suspend();
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }                
        }

        @Override
        public void resume(int mediaplay, int count) throws RemoteException {
            PlayerLog.i(TAG, "External command: resume,  playerId:" + mediaplay + " play:" + count);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.resume(count);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }   
        }

        // Unlike the player commands there is no catch here. Each case casts parameter.getValue()
        // to the type it expects, so a mismatched value type throws back to the caller. Unknown
        // keys return an empty string.
        @Override
        public String dmpExecute(int eInt, RemoteParameter parameter)
        throws RemoteException {
            PlayerLog.i(TAG, "External command: dmpExecute, key:" + eInt);
            String ret = "";
            switch(eInt)
            {
                case 1101:  
                {
                    // Expects at least two strings: index 0 is the log file path and index 1 the
                    // level. Level 10 closes both logs. Any other level closes both and reopens
                    // them at that level, so repeated calls do not stack open logs.
                    String[] param = (String[])parameter.getValue();
                    int logLevel = Integer.parseInt(param[1]);
                    if(logLevel == 10){
                        DmpBase.closeLocalFileLog();
                        DmpBase.closeLogCatLog();
                    }
                    else
                    {
                        DmpBase.closeLocalFileLog();
                        DmpBase.closeLogCatLog();
                        DmpBase.openLocalFileLog(param[0], logLevel);
                        DmpBase.openLogCatLog(logLevel);
                        PlayerLog.i(TAG, "External command: dmpExecute, logON:" + logLevel + ", path:" + param[0]);
                    }
                    break;   
                }
                case 1102:
                {
                    // A null DRMInfo is ignored. Otherwise its server, company name, device id and
                    // log path are registered with OTTCA.
                    DRMInfo drmParam = (DRMInfo)parameter.getValue();
                    if(drmParam != null)
                    {
                        PlayerLog.i(TAG, "External command: dmpExecute, setDRM:" + drmParam);
                        OTTCA.vmxRegister(new VeriMatrixCaInfo(drmParam.getServer(), drmParam.getCompanyName(), drmParam.getDeviceId(), drmParam.getLogPath()));
                    }
                    break;   
                }
          
                case 1103:
                {
                    // The native integer results of this case and of 1105, 1111 and 1112 are
                    // returned as decimal strings.
                    ret = String.valueOf(DmpBase.startDebugAgent((String)parameter.getValue()));
                    PlayerLog.i(TAG, "External command: dmpExecute, ACTION_START_DEBUG_AGENT:" + parameter.getValue() +" (return " + ret + ")");
                    break;
                }
                case 1104:
                {
                    PlayerLog.i(TAG, "External command: dmpExecute, ACTION_STOP_DEBUG_AGENT");
                    DmpBase.stopDebugAgent();
                    break;
                }
                case 1105:
                {
                    ret = String.valueOf(DmpBase.getCpuUsage());
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_GET_CPU_USAGE:" + ret);
                    break;
                }
                case 1106:
                {
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_LOAD_DMP_LIBRARY");
                    DmpFactory.getDmpVersion();
                    break;
                }
                case 1107:
                {
                    String newPath = (String)parameter.getValue();
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_SET_CERT_PATH:" + newPath);
                    DmpBase.setCaCertPath(newPath);
                    break;
                }
                case 1108:
                {
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_CLOUD_LICENSE_INIT");
                    // cloudParam is dereferenced without a null check.
                    CloudLienseInitParam cloudParam = (CloudLienseInitParam)parameter.getValue();
                    DmpBase.cloudLicenseInit(cloudParam.getLicenseId(), cloudParam.getLicenseToken());
                    
                    break;
                }
                case 1109:
                {
                    // A null request is ignored. Otherwise a new DrmCertReq is built from its six
                    // fields and handed to OTTCA.
                    DrmCertReq drmCertReq = (DrmCertReq)parameter.getValue();
                    if(drmCertReq != null) {
                        PlayerLog.i(TAG, "External command: dmpExecute,  DrmCertReq:" + drmCertReq);
                        OTTCA.setPrDevCertReqParam(new DrmCertReq(
                                drmCertReq.getServerAddress(),
                                drmCertReq.getDeviceType(), 
                                drmCertReq.getDeviceId(), 
                                drmCertReq.getVendor(), 
                                drmCertReq.getModel(), 
                                drmCertReq.getCertPath()));
                    }
                    break;   
                }
                case 1110:
                {
                    String algPara = (String)parameter.getValue();
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_SET_ALG_PARA:" + algPara);
                    DmpBase.setJsonConfig(algPara);
                    break;
                }
                case 1111:
                {
                    String algPara = (String)parameter.getValue();
                    PlayerLog.i(TAG, "External command: dmpExecute ACTION_LOG_UPLOAD_INIT:" + algPara);
                    ret = String.valueOf(DmpBase.nativeLogUploadInit(algPara));
                    break;
                }
                case 1112:
                {
                    PlayerLog.i(TAG, "External command: dmpExecute ACTION_LOG_UPLOAD_START:");
                    ret = String.valueOf(DmpBase.nativeLogUploadStart());
                    break;
                }
                case 1113:
                {
                    // Needs at least nine strings, passed in order as indexes 0 to 8. Index 7 is
                    // also written to the log.
                    String[] param = (String[])parameter.getValue();
                    PlayerLog.i(TAG, "External command: dmpExecute ACTION_LOG_UPLOAD_STOP:" + param[7]);
                    ret = String.valueOf(DmpBase.nativeLogUploadStop(param[0], param[1], param[2], param[3], param[4], param[5], param[6], param[7], param[8]));
                    break;
                }
            }
            return ret;
        }

        @Override
        public int getVideoWidthByBitrate(int mediaplay, int bitrate)
                throws RemoteException {
            PlayerLog.i(TAG, "External command: getVideoWidthByBitrate,  playerId:" + mediaplay + " bitrate:" + bitrate);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    return player.getVideoWidthByBitrate(bitrate);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }  
            // 0 is returned when the id is unknown or the call threw. The height variant below
            // behaves the same way.
            return 0;
        }


        @Override
        public int getVideoHeightByBitrate(int mediaplay, int bitrate)
                throws RemoteException {
            PlayerLog.i(TAG, "External command: getVideoHeightByBitrate,  playerId:" + mediaplay + " bitrate:" + bitrate);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    return player.getVideoHeightByBitrate(bitrate);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }  
            return 0;
        }

        @Override
        public void setSurfaceSize(int mediaplay, Surface surface, Rect rect)
                throws RemoteException {
            PlayerLog.i(TAG, "External command: setSurfaceSize,  playerId:" + mediaplay + " surface:" + surface+ " rect:" + rect);
            try 
            {
                DmpPlayer player = findPlayer(mediaplay);
                if(player != null)
                {
                    player.setSurfaceSize(surface, rect);
                }
            } 
            catch (Exception e) 
            {
                PlayerLog.e(TAG, e);
            }    
        }
     };
     
    /**
     * 上报内容如iplist中的URI中有DNS，需要将DNS字段转换为网关级DNS
     * @param strUri 上报的Uri内容
     */
    private String replaceDnsInAddresses(String strUri){
        // The DNS address is looked up once per call, before parsing.
        String dns = getDnsAddress();
        String ret = null;
        if (!TextUtils.isEmpty(strUri)) {
            // Entries are separated by "),". Splitting on it drops that separator from every entry
            // except the last, which keeps its own closing parenthesis.
            String[] addresses = strUri.split("\\),");
            StringBuilder sb = new StringBuilder();
            for (String address : addresses) {
                // The host is the text between the first and the last comma of an entry. Adding 1
                // skips the first comma, and the check below skips entries that have fewer than
                // two commas.
                int firstIndex = address.indexOf(',');
                firstIndex += 1;
                int lastIndex = address.lastIndexOf(',');
                if(firstIndex > 0 && lastIndex > firstIndex) {
                    String url = address.substring(firstIndex, lastIndex);
                    // Only hosts that are not a dotted IPv4 address with each part from 0 to 255
                    // are replaced. replace() swaps every occurrence of the host text in that
                    // entry, not only the middle field.
                    if(!url.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")) {
                        address = address.replace(url, dns);                          
                    }
                }
                sb.append(address).append("),");
            }
            // Cutting the last two characters removes the separator added after the final entry.
            // In the example above the result ends in "81)" again.
            ret = sb.substring(0, sb.length() - 2);
        }
        else{
            // A null or empty input is returned as it is, without calling split.
            ret = strUri;
        }
        
        return ret;
    }
}
