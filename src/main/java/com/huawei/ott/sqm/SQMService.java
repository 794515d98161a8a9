package com.huawei.ott.sqm;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.sqm.bean.CrashLog;
import com.huawei.ott.sqm.bean.ErrorEvent;
import com.huawei.ott.sqm.bean.Function;
import com.huawei.ott.sqm.bean.Initialization;
import com.huawei.ott.sqm.bean.LiveTVReceiver;
import com.huawei.ott.sqm.bean.LocationInfo;
import com.huawei.ott.sqm.bean.PlayResult;
import com.huawei.ott.sqm.bean.ProgramInfo;
import com.huawei.ott.sqm.bean.ProgramPeriodic;
import com.huawei.ott.sqm.bean.ReceiverInfo;
import com.huawei.ott.sqm.bean.RecordingReceiver;
import com.huawei.ott.sqm.bean.SQMDataPick;
import com.huawei.ott.sqm.bean.SQMParameter;
import com.huawei.ott.sqm.bean.TIAParameter;
import com.huawei.ott.sqm.bean.VODReceiver;
import com.huawei.ott.sqm.helper.SQMHelper;
import com.huawei.ott.sqm.helper.SQMPlayHelper;
import com.huawei.ott.sqm.utils.CommonUtils;
import com.huawei.ott.sqm.utils.DispatchInfo;
import com.huawei.ott.sqm.utils.JsonUtils;
import com.huawei.ott.sqm.utils.OTTSQMLog;
import com.huawei.playerinterface.version.PlayerVersion;
import com.huawei.sqm.SQMGetParam;
import com.huawei.sqm.SQMManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * SQM Service Class.<br>
 */
public class SQMService
{
    private static final String TAG = "SQMService";
    
    /**
     * Result code passed to initCallBack that marks a successful init; any other code takes the
     * failure branch.
     */
    private static final int REGISTESUCCESS = 1;
    
    /**
     * Milliseconds; the period of the uvmos task, the alarm task and the anonymous-mode
     * error-event task.
     */
    private static final int INTERVAL_ONE_SECONDS = 1 * 1000;
    
    /**
     * Milliseconds; the period of the histogram (statistic track) task.
     */
    private static final int INTERVAL_TEN_SECONDS = 10 * 1000;
    
    /**
     * Error-event cache limit restored by unRegiste; while registered, the limit comes from the
     * server's cache number instead.
     */
    private static final int MAX_EVENT_NUM = 20;
    
    /**
     * Created eagerly, so its constructor starts the uvmos task on the timer as soon as the class
     * loads, before any registration.
     */
    private static SQMService sqmService = new SQMService();
    
    /**
     * Replaced on every getInstance call; used to register the connectivity receiver and to read
     * the client version.
     */
    private Application application;
    
    /**
     * Receives the numeric status messages; may be null, and every send checks for that.
     */
    private Handler handler;
    
    private SQMHelper helper;
    
    /**
     * Kept here because sqmParameter does not exist until the init callback succeeds; the callback
     * copies this value into it.
     */
    private boolean reportSwitch;
    
    /**
     * java.util.Timer runs every task on one thread, one after another. The periodic, delayed
     * report, error event and alarm tasks take lock, so unRegiste cannot clear the state they read
     * while they run; the uvmos and histogram tasks run without it.
     */
    private Timer timer = new Timer("SQM Report Timer");
    
    private ConnectivityReceiver connectivityReceiver;
    
    /**
     * Start of the current statistics window, in milliseconds of the helper's NTP clock (the end
     * is start plus interval times 1000).
     */
    private long periodStartTime;
    
    /**
     * End of the current statistics window, in the same milliseconds as periodStartTime.
     */
    private long periodEndTime;
    
    /**
     * Start of the period that has just closed; generatePeriodicReport stamps it as the report's
     * start time.
     */
    private long lastPeriodStartTime;
    
    /**
     * Interval in seconds for which randomDelay was last computed; it starts at 0, so the first
     * periodic start always computes a delay.
     */
    private int periodicInterval;
    
    /**
     * Uvmos calculation task; set to null whenever it is cancelled, so startPeriodicReportTimer
     * can create a new one.
     */
    private TimerTask calcSegmentTask = null;
    
    /**
     * Null until a successful init callback and again after unRegiste; the timer tasks check it
     * before using it.
     */
    private SQMParameter sqmParameter = null;
    
    /**
     * Set in registe before the init result is known, so a callback that arrives after unRegiste
     * can see the release and do nothing.
     */
    private boolean registered = false;
    
    /**
     * Guards against registering or unregistering the connectivity receiver twice.
     */
    private boolean isRegisterReceiver = false;
    
    /**
     * One-shot task that fires at the period boundary and reschedules itself by calling
     * startPeriodicReportTimer.
     */
    private TimerTask periodicReportTask = null;
    
    /**
     * A one-shot task rescheduled after each run when registered normally, or a fixed-rate
     * one-second task in anonymous mode.
     */
    private TimerTask errorEventTask = null;
    
    /**
     * Ten-second histogram task; created only once periodic reporting is on.
     */
    private TimerTask statisticTrackTask = null;
    
    private TimerTask alarmTask = null;
    
    /**
     * Seconds since the helper's last boot time, rounded up by one; computed only once, the first
     * time a helper supplies a non-zero boot time.
     */
    private int bootTime = 0;
    
    /**
     * Milliseconds between building a periodic report and sending it; recomputed only when the
     * periodic interval changes.
     */
    private int randomDelay = 0;
    
    /**
     * A report built at a period boundary and waiting for delayedReportTask; flushPeriodicReport
     * also sends it.
     */
    private SQMReportData pendingReportData = null;
    
    /**
     * EPG fragment captured with pendingReportData and merged into it when it is sent.
     */
    private String epgJson = null;
    
    private TimerTask delayedReportTask = null;
    
    /**
     * True when registe was called with an empty server URL.
     */
    private boolean anonymousAuth = false;
    
    /**
     * Server URL from the last registe; the first periodic report carries its host part. unRegiste
     * clears it.
     */
    private String sqmAddress = null;
    
    private final static String NEW_LINE = "\n";
    
    /**
     * Monitor shared by registration, the init callback, unRegiste and the report, error and alarm
     * tasks.
     */
    private final Object lock = new Object();
    
    private SQMMediaServiceImpl mediaService;
    
    private SQMUIServiceImpl uiService;
    
    /**
    *
    * SQMService constructor.
    *
    */
    private SQMService()
    {
        // The media and UI services are single shared objects; later calls only update the helpers
        // they hold.
        mediaService = new SQMMediaServiceImpl();
        uiService = new SQMUIServiceImpl();
        // Starts uvmos calculation before any registration. unRegiste cancels it, and only
        // startPeriodicReportTimer starts it again, which needs a successful registration with
        // periodic reporting switched on.
        if (null == calcSegmentTask)
        {
            calcSegmentTask = SQMUtils.getCalcSegmentTask();
            timer.scheduleAtFixedRate(calcSegmentTask, INTERVAL_ONE_SECONDS, INTERVAL_ONE_SECONDS);
            OTTSQMLog.debug(TAG, "[SQMService] Start calculate uvmos task.");
        }
    }
    
    /**
    * getInstance.
    *
    * @param app
    *            Application
    * @param handler
    *            Handler
    * @return SQMService
    */
    public static SQMService getInstance(Application app, Handler handler)
    {
        // Every call overwrites the application and handler of the one shared instance, so the
        // latest caller's handler receives all later status messages.
        sqmService.application = app;
        sqmService.handler = handler;
        SQMUtils.setApplication(app);
        return sqmService;
    }
    
    /**
    * get content own sqm data.
    * 
    * @return SQMDataPick
    */
    public SQMDataPick getDataPick()
    {
        return SQMUtils.getSqmDataPick();
    }
    
    /**
    * acquire SQMMediaService.
    *
    * @param playHelper
    *            SQMPlayHelper
    * @return SQMMediaService
    */
    public SQMMediaService getSQMMediaService(SQMPlayHelper playHelper)
    {
        // Each call replaces the play helper on the shared media service and returns that same
        // object.
        mediaService.setSQMPlayHelper(playHelper);
        return mediaService;
    }
    
    /**
    * acquire SQMUIService.
    *
    * @return SQMUIService
    */
    public SQMUIService getSQMUIService()
    {
        return uiService;
    }
    
    /**
    * set SQMHelper.
    *
    * @param helper
    *            SQMHelper
    */
    public void setSQMHelper(SQMHelper helper)
    {
        // The helper is also passed to the media service and SQMUtils, so all three read device
        // data from the same source.
        this.helper = helper;
        mediaService.setSQMHelper(helper);
        // Example: a last boot 12,345 ms ago gives 12,345 / 1000 + 1 = 13 seconds. The bootTime
        // check keeps the first computed value when a later helper is set.
        if ((0 != helper.getTimeOfLastBoot()) && (0 == bootTime))
        {
            bootTime = (int)(System.currentTimeMillis() - helper.getTimeOfLastBoot());
            bootTime = bootTime / 1000 + 1;
        }
        SQMUtils.setSQMHelper(helper);
    }
    
    /**
    * set SQMLog.
    *
    * @param log
    *            SQMLog
    */
    public void setSQMLog(SQMLog log)
    {
        OTTSQMLog.setSQMLog(log);
    }
    
    /**
    * set report switch.
    *
    * @param reportSwitchValue
    *            boolean.
    */
    public void setReportSwitch(boolean reportSwitchValue)
    {
        this.reportSwitch = reportSwitchValue;
        if (null != sqmParameter)
        {
            sqmParameter.setReportSwitch(reportSwitchValue);
        }
        OTTSQMLog.debug(TAG, "[setReportSwitch] reportSwitch=" + reportSwitchValue);
    }
    
    /**
    * this method will do registe, it will init SQM environment by
    * SQMManager.sqmInit.
    *
    * @param serverUrl
    *            String
    * @param userName
    *            String
    * @param passWorld
    *            String
    */
    public void registe(String serverUrl, String userName, String passWorld)
    {
        // Type 2 sends the second and third arguments as user name and password.
        registe(serverUrl, userName, passWorld, 2);
    }
    
    /**
    * this method will do registe, it will init SQM environment by
    * SQMManager.sqmInit.
    *
    * @param serverUrl
    *            String
    * @param sessionId
    *            String
    * @param token
    *            String
    * @param type
    *            int
    */
    public synchronized void registe(final String serverUrl, final String sessionId, final String token, int type)
    {
        // Holds lock, as well as this object's monitor, so the init callback and unRegiste cannot
        // interleave with a registration in progress.
        synchronized (lock)
        {
            OTTSQMLog.debug(TAG, "[registe] sqm_sdk_vesion = " + OTTSQM.getVersion() + "type=" + type);
            // An empty or null server URL selects anonymous mode, with an empty server address and
            // no credential check.
            anonymousAuth = false;
            String serverAddress = serverUrl;
            if (TextUtils.isEmpty(serverUrl))
            {
                serverAddress = "";
                anonymousAuth = true;
            }
            OTTSQMLog.debug(TAG, "[registe] isAnonymousAuth=" + anonymousAuth);
            // Only a registration whose sqmParameter is already built and non-anonymous, or two
            // anonymous registrations in a row, return early. Otherwise, for example while the
            // callback is still pending or when moving from anonymous to authenticated, SQM is
            // released and initialized again.
            if (registered)
            {
                if (null != sqmParameter && (!sqmParameter.isAnonymousAuth()
                        || sqmParameter.isAnonymousAuth() && anonymousAuth))
                {
                    OTTSQMLog.debug(TAG, "[registe] SQM  has been registed.");
                    return;
                }
                if (null != errorEventTask)
                {
                    errorEventTask.cancel();
                    errorEventTask = null;
                }
                SQMManager.sqmRelease();
                OTTSQMLog.debug(TAG, "[registe] SQM  has been released.");
            }
            // Authenticated mode needs both credentials; without them the method returns before
            // building the init data.
            if (!anonymousAuth && (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(token)))
            {
                OTTSQMLog.debug(TAG, "[registe] username or key is null.");
                return;
            }
            // Set before sqmInit so that initCallBack accepts the result unless unRegiste runs
            // first.
            registered = true;
            
            SQMManager.SQMInitParam sqmInitParam = new SQMManager.SQMInitParam();
            // initData and dispatchInfo receive the same device and network fields; only initData
            // gets the logical device id, player and auth URL, and only dispatchInfo gets the
            // location fields.
            SQMInitData initData = new SQMInitData();
            DispatchInfo dispatchInfo = new DispatchInfo();
            initData.setDeviceId(helper.getDeviceId());
            dispatchInfo.setDeviceId(helper.getDeviceId());
            initData.setLogicalDeviceID(helper.getLogicalDeviceID());
            initData.setDeviceType(helper.getDeviceType());
            dispatchInfo.setDeviceType(helper.getDeviceType());
            initData.setMacAddress(CommonUtils.getMacAddress());
            dispatchInfo.setMacAddress(CommonUtils.getMacAddress());
            initData.setSubscriberId(helper.getSubscriberId());
            dispatchInfo.setSubscriberId(helper.getSubscriberId());
            String model = Build.MODEL;
            initData.setDeviceModel(model);
            dispatchInfo.setDeviceModel(model);
            initData.setDeviceSupplier(CommonUtils.getDeviceSupplier());
            dispatchInfo.setDeviceSupplier(CommonUtils.getDeviceSupplier());
            String soc = Build.BOARD;
            initData.setDeviceSoC(soc);
            dispatchInfo.setDeviceSoC(soc);
            initData.setIpAddress(CommonUtils.getLocalIpAddress());
            dispatchInfo.setIpAddress(CommonUtils.getLocalIpAddress());
            // Subnet mask, gateway and DNS are read from the interface held by
            // NetworkInterfaceHolder.
            initData.setSubnetMask(CommonUtils.getSubnetMask(NetworkInterfaceHolder.networkInterface));
            dispatchInfo.setSubnetMask(CommonUtils.getSubnetMask(NetworkInterfaceHolder.networkInterface));
            initData.setDefaultGateway(CommonUtils.getDefaultGateway(NetworkInterfaceHolder.networkInterface));
            dispatchInfo.setDefaultGateway(CommonUtils.getDefaultGateway(NetworkInterfaceHolder.networkInterface));
            initData.setClientVersion(CommonUtils.getClientVersion(application));
            dispatchInfo.setClientVersion(CommonUtils.getClientVersion(application));
            String version = Build.VERSION.RELEASE;
            version = "Android " + version;
            initData.setDeviceOS(version);
            dispatchInfo.setDeviceOS(version);
            version = "DmpPlayer ";
            version += PlayerVersion.getVersion();
            initData.setPlayer(version);
            initData.setAccessType(SQMUtils.getAccessType());
            dispatchInfo.setAccessType(SQMUtils.getAccessType());
            initData.setNtpServer(helper.getNTPDomain());
            dispatchInfo.setNtpServer(helper.getNTPDomain());
            // The EDS URL is both the auth URL in the init data and the host handed to
            // asyncConvertHostAddress after init starts.
            String url = helper.getEdsURL();
            initData.setAuthURL(url);
            initData.setDnsServer(CommonUtils.getDNSServer(NetworkInterfaceHolder.networkInterface));
            dispatchInfo.setDnsServer(CommonUtils.getDNSServer(NetworkInterfaceHolder.networkInterface));
            LocationInfo location = helper.getLocationInfo();
            if (null != location)
            {
                dispatchInfo.setLocationAeraCode(location.getLocationAeraCode());
                dispatchInfo.setCellIdentity(location.getCellIdentity());
                dispatchInfo.setCity(location.getCity());
                dispatchInfo.setDistrict(location.getDistrict());
            }
            String carrierID = helper.getCarrierID();
            if (!TextUtils.isEmpty(carrierID))
            {
                initData.setCarrierID(carrierID);
                dispatchInfo.setCarrierID(carrierID);
            }
            // Only the host of the VSP URL is sent as the EPG IP; a malformed URL is logged and
            // the field stays unset.
            String vsprurl = helper.getVSPURL();
            try
            {
                if (!TextUtils.isEmpty(vsprurl))
                {
                    URL vspUrl = new URL(vsprurl);
                    initData.setEpgIP(vspUrl.getHost());
                    dispatchInfo.setEpgIP(vspUrl.getHost());
                }
            }
            catch (MalformedURLException e)
            {
                OTTSQMLog.error(TAG, e.toString());
            }
            
            version = JsonUtils.toJsonString(initData);
            sqmInitParam.setInitData(version);
            OTTSQMLog.info(TAG, "[registe] registe():initData=" + version);
            
            String sqmDispatchInfo = JsonUtils.toJsonString(dispatchInfo);
            sqmInitParam.setDispatchInfo(sqmDispatchInfo);
            OTTSQMLog.info(TAG, "[registe] registe():sqmDispatchInfo=" + sqmDispatchInfo);
            
            sqmInitParam.setServerUrl(serverAddress);
            // Type 2 sends user name and password; type 1 sends session id and token plus the
            // logical device id and subscriber id. Any other type sets no credentials.
            if (type == 2)
            {
                sqmInitParam.setUserName(sessionId);
                sqmInitParam.setPassword(token);
            }
            if (type == 1)
            {
                sqmInitParam.setSessionId(sessionId);
                sqmInitParam.setToken(token);
                sqmInitParam.setDeviceId(helper.getLogicalDeviceID());
                sqmInitParam.setSubscribeId(helper.getSubscriberId());
            }
            // HTTPS with certificate checking and digest authentication, using the helper's CA
            // file.
            sqmInitParam.setUseHttps(true);
            sqmInitParam.setUseHttpsCert(true);
            sqmInitParam.setUseDigestAuthenticate(true);
            sqmInitParam.setCaFile(helper.getCAFile());
            // Kept for the first periodic report, whose status information carries the host part
            // of this address.
            sqmAddress = serverAddress;
            // sqmInit reports its outcome later through initCallBack, so none of the report timers
            // start here.
            SQMManager.sqmInit(sqmInitParam, initCallBack);
            
            CommonUtils.asyncConvertHostAddress(url);
            OTTSQMLog.info(TAG, "[registe] SQM init...");
        }
    }
    
    /**
     * Receives the result of sqmInit. On success it builds sqmParameter and starts either the
     * anonymous error task or the full set of report timers.
     */
    private SQMManager.OnInitStateCallBack initCallBack = new SQMManager.OnInitStateCallBack()
    {
        // Runs under lock. A result that arrives after unRegiste is only logged, a success builds
        // the parameters and starts reporting, and any other code sends message 90002 to the
        // handler.
        @Override
        public void initCallBack(int resultCode)
        {
            synchronized (lock)
            {
                OTTSQMLog.info(TAG, "[initCallBack] callback result=" + resultCode + ",sqmRegisted:" + registered);
                if (!registered)
                {
                    OTTSQMLog.info(TAG, "[initCallBack] callback failed, SQM has released.");
                }
                else if (resultCode == REGISTESUCCESS)
                {
                    // A new parameter object on each success, so values left from an earlier
                    // registration are not carried over.
                    sqmParameter = new SQMParameter();
                    boolean isAnonymousAuth = anonymousAuth;
                    // Anonymous mode only uploads error events, every second at a fixed rate. It
                    // starts no periodic report, alarm or receiver, and SQMUtils is not marked as
                    // registered.
                    if (isAnonymousAuth)
                    {
                        sqmParameter.setAnonymousAuth(isAnonymousAuth);
                        sqmParameter.setReportSwitch(reportSwitch);
                        if (null != errorEventTask)
                        {
                            errorEventTask.cancel();
                            errorEventTask = null;
                        }
                        errorEventTask = createErrorEventTask();
                        timer.scheduleAtFixedRate(errorEventTask, INTERVAL_ONE_SECONDS, INTERVAL_ONE_SECONDS);
                        OTTSQMLog.debug(TAG,
                                "[initCallBack] Start error event report task. isAnonymousAuth=" + isAnonymousAuth);
                        return;
                    }
                    SQMUtils.setSqmRegisteSuccess(true);
                    // Must run before the timers start, because they read the intervals and
                    // switches that applyRegisterParams loads from the server response.
                    applyRegisterParams();
                    startPeriodicReportTimer();
                    // The first error-event upload waits a random delay; later ones follow the
                    // full interval.
                    startEventReportTimer(true);
                    if (null != alarmTask)
                    {
                        alarmTask.cancel();
                        alarmTask = null;
                    }
                    // The alarm task is cancelled and recreated so that repeated successful
                    // callbacks never leave two alarm tasks running.
                    alarmTask = createAlarmTask();
                    timer.scheduleAtFixedRate(alarmTask, INTERVAL_ONE_SECONDS, INTERVAL_ONE_SECONDS);
                    OTTSQMLog.debug(TAG, "[initCallBack] Start alarm task.");
                    
                    registerReceiver();
                    // isAnonymousAuth is always false here, because the anonymous branch returned
                    // earlier.
                    if (null != handler && !isAnonymousAuth)
                    {
                        handler.sendEmptyMessage(90001);
                    }
                    // Crash logs are sent last, after sqmParameter holds the crash-log switch from
                    // the server response.
                    reportCrashLogs();
                }
                else
                {
                    OTTSQMLog.error(TAG, "[initCallBack] sqm registe failed.");
                    if (null != handler)
                    {
                        handler.sendEmptyMessage(90002);
                    }
                }
            }
        }
        
        // Loads the server's registration response into sqmParameter, applies its error-event
        // cache limit and type list, and publishes the parameter to SQMUtils. When the response is
        // null, the type list stays cleared and the parameter keeps only the anonymous flag and
        // report switch.
        private void applyRegisterParams()
        {
            SQMReportErrorEvent.setErrorEventTypeList(null);
            Object registerTIAPara = SQMManager.getParamThroughSQM(SQMGetParam.SQM_REG_RESPONSE_PARA);
            String registerTIAParameters = CommonUtils.getStringValue(registerTIAPara);
            if (null != registerTIAParameters)
            {
                TIAParameter tiaParameter =
                        JsonUtils.toObject(TIAParameter.class,
                                registerTIAParameters);
                sqmParameter.setTiaParameter(tiaParameter);
                SQMReportErrorEvent.setMaxEventNum(sqmParameter.getCacheNum());
                SQMReportErrorEvent.setErrorEventTypeList(sqmParameter.getErrorEventTypeList());
                OTTSQMLog.debug(TAG, "[setSqmParameter] TIAParameter=" + registerTIAParameters);
            }
            sqmParameter.setAnonymousAuth(anonymousAuth);
            sqmParameter.setReportSwitch(reportSwitch);
            SQMUtils.setSQMParameter(sqmParameter);
        }
        
        // Sends each stored crash log only when the server's crash-log switch is 1 and reporting
        // is on, then sends message 90008 with that log's file to the handler, one message per
        // log.
        private void reportCrashLogs()
        {
            if ((1 != sqmParameter.getCrashLogReportSwitch())
                    || !sqmParameter.isReportSwitch())
            {
                return;
            }
            List<CrashLog> crashLogList = helper.getCrashLogs();
            if (CommonUtils.isEmpty(crashLogList))
            {
                OTTSQMLog.debug(TAG, "[initCallBack] logFiles is empty.");
                return;
            }
            for (CrashLog crashLog : crashLogList)
            {
                // report CrashLog.
                reportCrashLog(crashLog);
                // The message is sent whatever reportCrashLog returned.
                if (null != handler)
                {
                    Message msg = new Message();
                    msg.what = 90008;
                    msg.obj = crashLog.getCrashLogFile();
                    handler.sendMessage(msg);
                }
            }
        }
        
    };
    
    /**
     * Listens for connectivity changes on the application; the flag keeps a second call from
     * registering another receiver.
     */
    private void registerReceiver()
    {
        OTTSQMLog.debug(TAG, "[registerReceiver] isRegisterReceiver=" + isRegisterReceiver);
        if (!isRegisterReceiver)
        {
            isRegisterReceiver = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            connectivityReceiver = new ConnectivityReceiver();
            application.registerReceiver(connectivityReceiver, intentFilter);
        }
    }
    
    /**
     * Unregisters only when registerReceiver ran, which avoids unregistering a receiver that was
     * never registered.
     */
    private void unregisterReceiver()
    {
        OTTSQMLog.debug(TAG, "[unregisterReceiver] isRegisterReceiver=" + isRegisterReceiver);
        if (isRegisterReceiver)
        {
            isRegisterReceiver = false;
            application.unregisterReceiver(connectivityReceiver);
        }
    }
    
    /**
    * This method can handler quit from media service:<br>
    * 1.terminate the periodic report and upload the remaining data.<br>
    * 2.terminate the alarm task.<br>
    * 3.release resource.
    */
    public void unRegiste()
    {
        // Everything runs under lock, so a timer task either finishes before this or runs
        // afterwards and finds sqmParameter null.
        synchronized (lock)
        {
            OTTSQMLog.debug(TAG, "[unRegiste] release SQM. sqmRegisted=" + registered);
            // The uvmos task is cancelled even when nothing is registered, which also stops the
            // one the constructor started.
            if (null != calcSegmentTask)
            {
                OTTSQMLog.debug(TAG, "[unRegiste] cancel calcSegmentTask. sqmRegisted=" + registered);
                calcSegmentTask.cancel();
                calcSegmentTask = null;
            }
            if (registered)
            {
                SQMUtils.setSqmRegisteSuccess(false);
                // flushPeriodicReport needs sqmParameter, so it must run before sqmParameter is
                // set to null below.
                if (null != sqmParameter && sqmParameter.getPeriodicReportSwitch() == 1)
                {
                    flushPeriodicReport();
                }
                // The error-event task is cancelled only when the server switch is 1; with the
                // switch off, startEventReportTimer has already set the field to null.
                if (null != sqmParameter && sqmParameter.getErrorEventReportSwitch() == 1)
                {
                    if (null != errorEventTask)
                    {
                        errorEventTask.cancel();
                        errorEventTask = null;
                    }
                }
                if (null != alarmTask)
                {
                    alarmTask.cancel();
                    alarmTask = null;
                }
                SQMUtils.clearCache();
                if (null != handler)
                {
                    handler.sendEmptyMessage(90000);
                }
                // From here the init callback and every timer task treat SQM as released.
                registered = false;
                sqmParameter = null;
                
                // Restores the default cache limit and clears the type list, so error events
                // recorded before the next registration are not filtered by the old server
                // settings.
                SQMReportErrorEvent.setMaxEventNum(MAX_EVENT_NUM);
                SQMReportErrorEvent.setErrorEventTypeList(null);
                OTTSQMLog.info(TAG, "[unRegiste] SQMManager.sqmRelease()");
                SQMManager.sqmRelease();
                unregisterReceiver();
                OTTSQMLog.debug(TAG, "[unRegiste] sqmRegisted=" + registered);
            }
            // Runs whether or not SQM was registered.
            CommonUtils.clearAll();
            sqmAddress = null;
        }
    }
    
    /**
     * Closes the current period. The report's start time becomes the old start, the next window
     * runs from the old end for one interval, and the statistics window is updated before the
     * report is built. Example: with an end of 1,000,000 ms and a 300 s interval, the new window
     * is 1,000,000 to 1,300,000. When the periodic task runs, startPeriodicReportTimer then resets
     * both bounds from the NTP time.
     */
    private void advancePeriod(boolean isScene)
    {
        lastPeriodStartTime = periodStartTime;
        SQMUtils.acrossPeriodicReportData();
        periodStartTime = periodEndTime;
        periodEndTime = (sqmParameter.getPeriodicReportInterval() * 1000L) + periodStartTime;
        SQMUtils.setStartStatisticTime(periodStartTime);
        SQMUtils.setEndStatisticTime(periodEndTime);
        generatePeriodicReport(isScene);
    }
    
    /**
     * Schedules one error-event upload, either after the full interval or after a random delay.
     * Each run of the task calls this again with needRandom false, which makes a chain of one-shot
     * uploads.
     */
    private void startEventReportTimer(boolean needRandom)
    {
        int errorEventReportInterval =
                sqmParameter.getErrorEventReportInterval() * 1000;
        OTTSQMLog.debug(TAG, "[startEventReportTimer]errorEventReportInterval=" + errorEventReportInterval);
        // With the switch off or a zero interval, no task is scheduled and the field is set to
        // null, so a later switch change can start a new chain.
        if (sqmParameter.getErrorEventReportSwitch() == 1
                && errorEventReportInterval > 0)
        {
            int period = errorEventReportInterval;
            // Example: a 60 s interval is 60,000 ms; with needRandom the delay comes from
            // CommonUtils.getDelayRandom(59,950), and otherwise it is exactly 60,000.
            if (needRandom)
            {
                errorEventReportInterval -= 50;
                period = CommonUtils.getDelayRandom(errorEventReportInterval);
                OTTSQMLog.debug(TAG, "[startEventReportTimer]errorEventReportInterval=" + period);
                
            }
            // Cancelling here also covers the call made from inside the running task; that
            // one-shot has already fired, so cancelling it only drops the reference.
            if (null != errorEventTask)
            {
                errorEventTask.cancel();
                errorEventTask = null;
            }
            errorEventTask = createErrorEventTask();
            timer.schedule(errorEventTask, period);
            OTTSQMLog.debug(TAG, "[startEventReportTimer] Start error event report task.");
        }
        else
        {
            errorEventTask = null;
        }
    }
    
    /**
     * Restarts the periodic cycle from the current NTP time. The first window ends after
     * CommonUtils.getDelayTime's delay, and a one-shot task fires at that end to build the report
     * and call this method again. Nothing is scheduled unless the server's periodic switch is 1
     * and the interval is positive.
     */
    private void startPeriodicReportTimer()
    {
        periodStartTime = helper.queryNtpTime();
        int periodicReportInterval = sqmParameter.getPeriodicReportInterval();
        OTTSQMLog.debug(TAG, "[startPeriodicReportTimer] periodicReportInterval=" + periodicReportInterval);
        long delay = CommonUtils.getDelayTime(periodStartTime, periodicReportInterval);
        OTTSQMLog.debug(TAG, "[startPeriodicReportTimer] Start periodic report task. delaytime=" + delay);
        if (sqmParameter.getPeriodicReportSwitch() == 1
                && periodicReportInterval > 0)
        {
            // The random send delay is recomputed only when the interval changes. Example: 300 s
            // gives (300 - 1) * 1000 = 299,000 ms as the input to getDelayRandom.
            if (periodicReportInterval != periodicInterval)
            {
                int one_interval = periodicReportInterval - 1;
                one_interval = one_interval * 1000;
                periodicInterval = periodicReportInterval;
                randomDelay = CommonUtils.getDelayRandom(one_interval);
                OTTSQMLog.debug(TAG, "[startPeriodicReportTimer] periodicReportInterval" + periodicInterval
                        + ", delayRandom=" + randomDelay);
            }
            // The histogram and uvmos tasks are created only when missing, for instance after
            // unRegiste or after the server switched periodic reporting off.
            if (null == statisticTrackTask)
            {
                statisticTrackTask = SQMUtils.statisticTrackTask();
                timer.scheduleAtFixedRate(statisticTrackTask, INTERVAL_TEN_SECONDS, INTERVAL_TEN_SECONDS);
                OTTSQMLog.debug(TAG, "[startPeriodicReportTimer] Start calculate histogram task.");
            }
            if (null == calcSegmentTask)
            {
                calcSegmentTask = SQMUtils.getCalcSegmentTask();
                timer.scheduleAtFixedRate(calcSegmentTask, INTERVAL_ONE_SECONDS, INTERVAL_ONE_SECONDS);
                OTTSQMLog.debug(TAG, "[startPeriodicReportTimer] Start calculate uvmos task.");
            }
            // The window runs from now to the same moment the periodic task fires.
            periodEndTime = periodStartTime + delay;
            SQMUtils.setStartStatisticTime(periodStartTime);
            SQMUtils.setEndStatisticTime(periodEndTime);
            if (null != periodicReportTask)
            {
                periodicReportTask.cancel();
                periodicReportTask = null;
            }
            periodicReportTask = createPeriodicReportTask();
            timer.schedule(periodicReportTask, delay);
            OTTSQMLog.debug(TAG, "[startPeriodicReportTimer] Start periodic report task.");
        }
    }
    
    /**
     * Builds the report for the period that just closed from the statistics in SQMUtils, then
     * clears the periodic cache. With saveReport it holds the report and sends it after
     * randomDelay; otherwise it adds the current play counts and sends it at once.
     */
    private void generatePeriodicReport(boolean saveReport)
    {
        String epgPeriodicReportData = null;
        SQMReportData sqmReportData = new SQMReportData();
        // The start time is lastPeriodStartTime, the period just closed, which advancePeriod sets
        // before calling here.
        sqmReportData.setStartTime(lastPeriodStartTime);
        sqmReportData.setStatCycle(sqmParameter.getPeriodicReportInterval());
        sqmReportData.setSequenceNumber(CommonUtils.getSequenceNumber());

        List<ProgramPeriodic> periodicDataList = SQMUtils.getProgramPeriodicList();
        List<ProgramInfo> programInfoList = SQMUtils.getProgramInfoList();
        sqmReportData.setProgramPeriodicList(periodicDataList);
        sqmReportData.setProgramInfoList(programInfoList);
        
        List interfaceBeanList = SQMUtils.getInterfaceBeanList();
        sqmReportData.setInterfaceBeanList(interfaceBeanList);
        OTTSQMLog.info(TAG, "[sqmPeriodicReport] interfaceBeans=" + interfaceBeanList);

        OTTSQMLog.info(TAG, "[sqmPeriodicReport] sqmReportData=" + JsonUtils.toJsonString(sqmReportData));
        sqmReportData.setStatusInformation(SQMUtils.getStatusInformation());
        if (sqmReportData.getSequenceNumber() == 1)
        {
            if (null != sqmAddress)
            {
                OTTSQMLog.info(TAG, "[sqmPeriodicReport] setSqmAddress=" + sqmAddress);
                String temp = sqmAddress;
                int start = temp.indexOf("//");
                if (start > 0)
                {
                    temp = sqmAddress.substring(start + 2);
                    int end = temp.indexOf(":");
                    if (end > 0)
                    {
                        temp = temp.substring(0, end);
                    }
                }
                OTTSQMLog.info(TAG, "[sqmPeriodicReport] setSqmAddress=" + temp);
                sqmReportData.getStatusInformation().setSqmAddress(temp);
            }
        }
        sqmReportData.setHasInfo(SQMUtils.statisticHASInfo());
        LiveTVReceiver liveTVReceiver = SQMUtils.getLiveTVReceiver();
        if (null != liveTVReceiver)
        {
            // Each receiver present in SQMUtils gets the media start, DRM block, start error and
            // interrupt error counts of the matching play result.
            setPeriodicDataToReceiver(liveTVReceiver.getReceiverInfo(), CommonUtils.getPlayResult("LiveTV"));
            sqmReportData.setLiveTVReceiver(liveTVReceiver);
        }
        VODReceiver vodReceiver = SQMUtils.getVODReceiver();
        if (null != vodReceiver)
        {
            setPeriodicDataToReceiver(vodReceiver.getReceiverInfo(), CommonUtils.getPlayResult("VOD"));
            sqmReportData.setVODReceiver(vodReceiver);
        }
        RecordingReceiver recordingReceiver = SQMUtils.getRecordingReceiver();
        if (null != recordingReceiver)
        {
            setPeriodicDataToReceiver(recordingReceiver.getReceiverInfo(), CommonUtils.getPlayResult("Recording"));
            sqmReportData.setRecordingReceiver(recordingReceiver);
        }
        // SQMUtils fills both objects; the boot time is the value computed once in setSQMHelper.
        Initialization initialization = new Initialization();
        Function function = new Function();
        SQMUtils.getPeriodicData(initialization, function);
        initialization.setBootTime(bootTime);
        sqmReportData.setInitialization(initialization);
        sqmReportData.setFunction(function);
        
        // The EPG fragment is read before clearPeriodicCache.
        epgPeriodicReportData = SQMUtils.getEpgJson();
        SQMUtils.clearPeriodicCache();
        // A held report replaces any earlier one still waiting, and its delayed task is cancelled,
        // so that earlier report is never sent.
        if (saveReport)
        {
            pendingReportData = sqmReportData;
            epgJson = epgPeriodicReportData;
            if (null != delayedReportTask)
            {
                delayedReportTask.cancel();
                delayedReportTask = null;
            }
            delayedReportTask = createDelayedReportTask();
            timer.schedule(delayedReportTask, randomDelay);
            return;
        }
        // When the report is sent at once, the current play counts are added now, because no
        // delayed task will add them.
        LiveTVReceiver liveTV = sqmReportData.getLiveTVReceiver();
        if (null != liveTV)
        {
            setCurrentPlayDataToReceiver(liveTV.getReceiverInfo(), CommonUtils.getPlayResult("LiveTV"));
        }
        VODReceiver vod = sqmReportData.getVODReceiver();
        if (null != vod)
        {
            setCurrentPlayDataToReceiver(vod.getReceiverInfo(), CommonUtils.getPlayResult("VOD"));
        }
        RecordingReceiver recording = sqmReportData.getRecordingReceiver();
        if (null != recording)
        {
            setCurrentPlayDataToReceiver(recording.getReceiverInfo(), CommonUtils.getPlayResult("Recording"));
        }
        // Play results are cleared after each send or hold, so the next period starts its counts
        // from zero.
        CommonUtils.clearPlayResult(false);
        String reportData = toReportJson(sqmReportData, epgPeriodicReportData);
        OTTSQMLog.info(TAG, "[sqmPeriodicReport] PeriodicReportData=" + reportData);
        // The report is built and the caches are cleared even when the report switch is off; only
        // the upload is skipped.
        if (null != sqmParameter && sqmParameter.isReportSwitch())
        {
            SQMManager.sqmReport(reportData);
        }
    }
    
    /**
     * Used by unRegiste: sends any report still waiting for its random delay and stamps it with
     * the current NTP time as its upload time. It then closes the current period and sends that
     * partial report at once, and stops the histogram and uvmos tasks. The waiting report is sent
     * first, so the older period goes out before the newer one.
     */
    private void flushPeriodicReport()
    {
        if (null != pendingReportData)
        {
            // The delayed task is cancelled but the field keeps it; since pendingReportData is
            // cleared below, a run that still happens finds nothing to send.
            if (null != delayedReportTask)
            {
                delayedReportTask.cancel();
            }
            pendingReportData.getStatusInformation().setScheduledUploadTime(helper.queryNtpTime());
            String reportData = toReportJson(pendingReportData, epgJson);
            pendingReportData = null;
            epgJson = null;
            OTTSQMLog.info(TAG, "[unRegiste] PeriodicReportData=" + reportData);
            if (null != sqmParameter && sqmParameter.isReportSwitch())
            {
                SQMManager.sqmReport(reportData);
            }
        }
        // A periodic task is present only while periodic reporting is scheduled;
        // advancePeriod(false) sends the partial period directly instead of holding it.
        if (null != periodicReportTask)
        {
            periodicReportTask.cancel();
            periodicReportTask = null;
            OTTSQMLog.info(TAG, "[unRegiste] Periodic Report.");
            advancePeriod(false);
        }
        if (null != statisticTrackTask)
        {
            statisticTrackTask.cancel();
            statisticTrackTask = null;
        }
        if (null != calcSegmentTask)
        {
            calcSegmentTask.cancel();
            calcSegmentTask = null;
        }
    }
    
    /**
     * Copies the period's media-start and error counters into the receiver; a missing receiver or
     * play result leaves the report unchanged.
     */
    private void setPeriodicDataToReceiver(ReceiverInfo receiverInfo, PlayResult playResult)
    {
        if (null == receiverInfo || null == playResult)
        {
            OTTSQMLog.info(TAG, "[setPeriodicDataToReceiver] receiverInfo or playResult is null.");
            return;
        }
        receiverInfo.setMediaStartSuccess(playResult.getMediaStartSuccess());
        receiverInfo.setAVStreamBlockedByDRM(playResult.getAvStreamBlockedByDRMNumber());
        receiverInfo.setMediaStartError(playResult.getMediaStartErrorNumber());
        receiverInfo.setMediaInterruptError(playResult.getMediaInterruptErrorNumber());
    }
    
    /**
    * Combine report data and EPG data.
    */
    private String toReportJson(SQMReportData sQMReportData, String epgJsonData)
    {
        // Inserts the EPG text before the closing brace of the report object, so the EPG text must
        // be a fragment that starts with a comma. Example: a report {"a":1} and EPG ,"b":2 give
        // {"a":1,"b":2}. An empty report or EPG returns the report JSON unchanged.
        String reportData = JsonUtils.toJsonString(sQMReportData);
        if (!TextUtils.isEmpty(reportData) && !TextUtils.isEmpty(epgJsonData))
        {
            StringBuilder sb = new StringBuilder(reportData.substring(0, reportData.length() - 1));
            return sb.append(epgJsonData).append("}").toString();
        }
        return reportData;
    }
    
    /**
     * Uploads the cached error events as one JSON array and returns the SQMManager result, or -1
     * when there are no events or nothing was sent.
     */
    private int reportErrorEvents()
    {
        int ret = -1;
        List<ErrorEvent> errorEvents = SQMReportErrorEvent.getErrorEventList();
        if (CommonUtils.isEmpty(errorEvents))
        {
            OTTSQMLog.debug(TAG, "[sqmErrorEventReport] error event report data is null");
            return ret;
        }
        String reportData = JsonUtils.toJsonString(errorEvents);
        // Anonymous mode sends even when the report switch is off; without sqmParameter nothing is
        // sent.
        if (!TextUtils.isEmpty(reportData) && null != sqmParameter
                && (sqmParameter.isReportSwitch() || sqmParameter.isAnonymousAuth()))
        {
            OTTSQMLog.info(TAG, "[sqmErrorEventReport] EventReportData=" + reportData);
            ret = SQMManager.sqmErrorReport(reportData);
        }
        return ret;
    }
    
    /**
     * Asks SQMManager for the alarm switch on each call. A value of 1 uploads the current alarm
     * from SQMUtils, 2 uploads an alarm clear, and any other value or no value does nothing and
     * returns -1. Both uploads need the report switch on.
     */
    private int reportOrClearAlarm()
    {
        int ret = -1;
        OTTSQMLog.info(TAG, "[sqmReportOrClearAlarm] SQM_ALARM_SWITCH)");
        Object obj = SQMManager.getParamThroughSQM(SQMGetParam.SQM_ALARM_SWITCH);
        int alarmSwitch = -1;
        if (obj != null)
        {
            // The cast unboxes the parameter, so the value must be an Integer.
            alarmSwitch = (int)obj;
        }
        OTTSQMLog.debug(TAG, "[sqmReportOrClearAlarm] alarmSwitch=" + alarmSwitch);
        if (alarmSwitch == 1)
        {
            if (null != sqmParameter && sqmParameter.isReportSwitch())
            {
                SQMReportAlarm alarm = SQMUtils.getSQMReportAlarm();
                // A null alarm means nothing to report; the switch stays 1 and the next run checks
                // again.
                if (null != alarm)
                {
                    String reportAlarm = JsonUtils.toJsonString(alarm);
                    OTTSQMLog.info(TAG, "[sqmReportOrClearAlarm] sqmAlarmReport()");
                    OTTSQMLog.info(TAG, "[sqmReportOrClearAlarm] AlarmReportData=" + reportAlarm);
                    ret = SQMManager.sqmAlarmReport(reportAlarm);
                }
            }
        }
        if (alarmSwitch == 2)
        {
            if (null != sqmParameter && sqmParameter.isReportSwitch())
            {
                String clearAlarm = JsonUtils.toJsonString(SQMUtils.getSQMClearAlarm());
                OTTSQMLog.info(TAG, "[sqmReportOrClearAlarm] sqmAlarmClear()");
                OTTSQMLog.info(TAG, "[sqmReportOrClearAlarm] AlarmClearData=" + clearAlarm);
                ret = SQMManager.sqmAlarmClear(clearAlarm);
            }
        }
        return ret;
    }
    
    /**
     * Sends one crash log: a JSON header with device and crash fields, three newlines, then the
     * raw crash detail. A null log returns -1 without sending.
     */
    private int reportCrashLog(CrashLog crashLog)
    {
        int ret = -1;
        OTTSQMLog.debug(TAG, "[sqmCrashLogReport] report crashlog ...");
        if (null == crashLog)
        {
            return ret;
        }
        SQMReportCrashLog sqmReportCrashLog = new SQMReportCrashLog();
        sqmReportCrashLog.setDeviceId(helper.getDeviceId());
        sqmReportCrashLog.setSubscriberId(crashLog.getSubscriberID());
        sqmReportCrashLog.setBootTime(crashLog.getBootTime());
        sqmReportCrashLog.setCrashTime(crashLog.getCrashTime());
        sqmReportCrashLog.setCrashCause(crashLog.getCrashCause());
        sqmReportCrashLog.setClientVersion(CommonUtils.getClientVersion(application));
        sqmReportCrashLog.setDeviceModel(Build.MODEL);
        String osVersion = Build.VERSION.RELEASE;
        sqmReportCrashLog.setDeviceOS("Android " + osVersion);
        sqmReportCrashLog.setCrashLevel("Client");
        
        String reportCrashLog = JsonUtils.toJsonString(sqmReportCrashLog);
        String crashDetail = crashLog.getCrashDetail();
        StringBuffer crashReportData =
                new StringBuffer().append(reportCrashLog)
                        .append(NEW_LINE)
                        .append(NEW_LINE)
                        .append(NEW_LINE)
                        .append(crashDetail);
        OTTSQMLog.info(TAG, "[sqmCrashLogReport] sqmCrashReport()");
        OTTSQMLog.info(TAG, "[sqmCrashLogReport] CrashReportData=" + crashReportData.toString());
        ret = SQMManager.sqmCrashReport(crashReportData.toString());
        return ret;
    }
    
    /**
     * Copies only the positive current-play success and error counts and returns whether it copied
     * any; the delayed report task uses that result to decide whether a new receiver is worth
     * adding.
     */
    private boolean setCurrentPlayDataToReceiver(ReceiverInfo receiverInfo, PlayResult playResult)
    {
        if (null == receiverInfo || null == playResult)
        {
            OTTSQMLog.info(TAG, "[setCurrentPlayDataToReceiver] receiverInfo or playResult is null.");
            return false;
        }
        boolean hasChange = false;
        if (playResult.getCurrentPlaySuccNum() > 0)
        {
            hasChange = true;
            receiverInfo.setCurrentPlaySuccNum(playResult.getCurrentPlaySuccNum());
        }
        if (playResult.getCurrentPlayErrNum() > 0)
        {
            hasChange = true;
            receiverInfo.setCurrentPlayErrNum(playResult.getCurrentPlayErrNum());
        }
        return hasChange;
    }
    
    /**
     * Sends the held periodic report after its random delay. Before sending, it adds the play
     * counts gathered since the report was built, stamps the NTP upload time and merges the EPG
     * fragment.
     */
    private TimerTask createDelayedReportTask()
    {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                synchronized (lock)
                {
                    // The report is null when flushPeriodicReport has already sent it; the play
                    // results are still cleared so they do not carry over.
                    if (null == pendingReportData)
                    {
                        CommonUtils.clearPlayResult(false);
                        OTTSQMLog.info(TAG, "[getDelayPeriodicReportTask]ReportData is null.");
                        return;
                    }
                    LiveTVReceiver liveTVReceiver = pendingReportData.getLiveTVReceiver();
                    PlayResult liveTVPlayResult = CommonUtils.getPlayResult("LiveTV");
                    // An existing receiver gets the current counts. A missing one is added only
                    // when a play result exists and has a positive count, so empty receivers stay
                    // out of the report.
                    if (null != liveTVReceiver)
                    {
                        setCurrentPlayDataToReceiver(liveTVReceiver.getReceiverInfo(), liveTVPlayResult);
                    }
                    else
                    {
                        if (null != liveTVPlayResult)
                        {
                            liveTVReceiver = new LiveTVReceiver();
                            ReceiverInfo receiverInfo = new ReceiverInfo();
                            if (setCurrentPlayDataToReceiver(receiverInfo, liveTVPlayResult))
                            {
                                liveTVReceiver.setReceiverInfo(receiverInfo);
                                pendingReportData.setLiveTVReceiver(liveTVReceiver);
                            }
                        }
                    }
                    VODReceiver vodReceiver = pendingReportData.getVODReceiver();
                    PlayResult vodPlayResult = CommonUtils.getPlayResult("VOD");
                    if (null != vodReceiver)
                    {
                        setCurrentPlayDataToReceiver(vodReceiver.getReceiverInfo(), vodPlayResult);
                    }
                    else
                    {
                        if (null != vodPlayResult)
                        {
                            vodReceiver = new VODReceiver();
                            ReceiverInfo receiverInfo = new ReceiverInfo();
                            if (setCurrentPlayDataToReceiver(receiverInfo, vodPlayResult))
                            {
                                vodReceiver.setReceiverInfo(receiverInfo);
                                pendingReportData.setVODReceiver(vodReceiver);
                            }
                        }
                    }
                    RecordingReceiver recordingReceiver = pendingReportData.getRecordingReceiver();
                    PlayResult recordingPlayResult = CommonUtils.getPlayResult("Recording");
                    if (null != recordingReceiver)
                    {
                        setCurrentPlayDataToReceiver(recordingReceiver.getReceiverInfo(), recordingPlayResult);
                    }
                    else
                    {
                        if (null != recordingPlayResult)
                        {
                            recordingReceiver = new RecordingReceiver();
                            ReceiverInfo receiverInfo = new ReceiverInfo();
                            if (setCurrentPlayDataToReceiver(receiverInfo, recordingPlayResult))
                            {
                                recordingReceiver.setReceiverInfo(receiverInfo);
                                pendingReportData.setRecordingReceiver(recordingReceiver);
                            }
                        }
                    }
                    // Cleared after all three receivers have read their play results.
                    CommonUtils.clearPlayResult(false);
                    pendingReportData.getStatusInformation().setScheduledUploadTime(helper.queryNtpTime());
                    String reportData = toReportJson(pendingReportData, epgJson);
                    // Cleared before the upload, so a flush that runs later finds nothing to send
                    // twice.
                    pendingReportData = null;
                    epgJson = null;
                
                    OTTSQMLog.info(TAG, "[sqmPeriodicReport] delayPeriodicReportData=" + reportData);
                
                    // After unRegiste, sqmParameter is null and the report is dropped.
                    if (null != sqmParameter && sqmParameter.isReportSwitch())
                    {
                        SQMManager.sqmReport(reportData);
                    }
                
                }
            }
        };
    }
    
    /**
     * Runs at each period boundary. It closes the period and holds its report for the delayed
     * send, reloads the server parameters, applies any switch changes, and schedules the next
     * boundary.
     */
    private TimerTask createPeriodicReportTask()
    {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                synchronized (lock)
                {
                    // unRegiste clears sqmParameter under lock. A run that starts after it has
                    // nothing to report.
                    if (null == sqmParameter)
                    {
                        return;
                    }
                    OTTSQMLog.info(TAG, "[run] PeriodicReportTask is running.");
                    // advancePeriod(true) only builds and holds the report; the delayed task sends
                    // it.
                    advancePeriod(true);
                    // An empty response leaves the current parameters in place and only
                    // reschedules.
                    Object periodicObj = SQMManager.getParamThroughSQM(SQMGetParam.SQM_REG_RESPONSE_PARA);
                    String periodicTIAParameters = CommonUtils.getStringValue(periodicObj);
                    if (!TextUtils.isEmpty(periodicTIAParameters))
                    {
                        int oldErrorEventSwitch = sqmParameter.getErrorEventReportSwitch();
                        TIAParameter tiaParameter =
                                JsonUtils.toObject(TIAParameter.class,
                                        periodicTIAParameters);
                        sqmParameter.setTiaParameter(tiaParameter);
                        OTTSQMLog.debug(TAG, "[run] TIAParameter=" + periodicTIAParameters);
                        // Periodic reporting switched off stops the statistics tasks, and
                        // startPeriodicReportTimer below schedules no next boundary, so the cycle
                        // ends.
                        if (sqmParameter.getPeriodicReportSwitch() == 0)
                        {
                            if (null != statisticTrackTask)
                            {
                                statisticTrackTask.cancel();
                                statisticTrackTask = null;
                            }
                            if (null != calcSegmentTask)
                            {
                                calcSegmentTask.cancel();
                                calcSegmentTask = null;
                            }
                        }
                        // When error events switch from off to on, the cache is emptied and the
                        // new limit and type list are applied before a randomly delayed chain
                        // starts. An already running chain is left alone.
                        if (oldErrorEventSwitch == 0
                                && sqmParameter.getErrorEventReportSwitch() == 1)
                        {
                            if (null == errorEventTask)
                            {
                                SQMReportErrorEvent.removeAllErrorEvent();
                                SQMReportErrorEvent.setMaxEventNum(sqmParameter.getCacheNum());
                                SQMReportErrorEvent.setErrorEventTypeList(sqmParameter.getErrorEventTypeList());
                                OTTSQMLog.info(TAG, "[run]  EventReportTask is running.");
                                startEventReportTimer(true);
                            }
                        }
                    }
                    // Called last, after the new parameters are loaded, so the next window uses
                    // the latest interval and switch.
                    startPeriodicReportTimer();
                }
            }
            
        };
    }
    
    /**
     * Uploads cached error events. After registering normally, it reapplies the server's limit and
     * type list and schedules the next one-shot run at the full interval. In anonymous mode it is
     * a fixed-rate task and schedules nothing.
     */
    private TimerTask createErrorEventTask()
    {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                synchronized (lock)
                {
                    OTTSQMLog.info(TAG, "[run] ErrorEventReportTask is running.");
                    // Runs before the null check. Without sqmParameter, reportErrorEvents sends
                    // nothing, and the task then returns.
                    reportErrorEvents();
                    if (null == sqmParameter)
                    {
                        return;
                    }
                    if (!sqmParameter.isAnonymousAuth())
                    {
                        SQMReportErrorEvent.setMaxEventNum(sqmParameter.getCacheNum());
                        SQMReportErrorEvent.setErrorEventTypeList(sqmParameter.getErrorEventTypeList());
                        startEventReportTimer(false);
                    }
                }
            }
            
        };
    }
    
    /**
     * Scheduled every second after a successful non-anonymous registration and cancelled by
     * unRegiste; each run checks the server's alarm switch again.
     */
    private TimerTask createAlarmTask()
    {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                synchronized (lock)
                {
                    OTTSQMLog.info(TAG, "[run] AlarmTask is running.");
                    reportOrClearAlarm();
                }
            }
            
        };
    }
}
