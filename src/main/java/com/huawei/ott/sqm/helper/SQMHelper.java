package com.huawei.ott.sqm.helper;

import com.huawei.ott.sqm.bean.CrashLog;
import com.huawei.ott.sqm.bean.LocationInfo;

import java.util.List;

/**
 * The host application implements this interface to supply device, subscriber, endpoint, session
 * and time data. The length limits in each method's notes are not enforced by the interface
 * itself, so an implementation must keep to them. Most string methods may return null when a value
 * is not available. The two long methods return primitives and cannot signal absence with null, so
 * they must always return a usable millisecond value. getCrashLogs may return null or a list of at
 * most 16 entries. getLocationInfo returns at most one location. Implementations should return
 * quickly and without side effects, since the interface gives no hint of when or how often each
 * method is called.
 */
public interface SQMHelper {

    /**
     * 
     * Get Android ID as device id
     * 	
     * @return 
     * 		Unique device id as a string value , 
     * 		The max length should be no more than 255 characters. 
     * 		Default null is allowed if the id is not available.
     */
    String getDeviceId();

    /**
     * 
     * Get app name as device type. 
     * 
     * @return The max length of string is 16 characters. 
     * 		Default null is allowed. 
     * 		If there are multiple device types, you can separate the values by a comma (,).
     */
    String getDeviceType();

    /**
     * 
     * Get current content ID. 
     * 
     * @return The max length of string is 64 characters. 
     * Default null is allowed, It is MANDATORY.
     */
    String getLogicalDeviceID();

    /**
     * 
     * Get carrier ID. 
     * 
     * @return The max length of string is 255 characters. 
     * 		Default null is allowed.
     */
    String getCarrierID();

    /**
     * 
     * Get the unique ID of a subscriber or service in Radio Access Network (RAN). 
     * If the device is a mobile device, this object specifies the International Mobile Subscriber Identification (IMSI) of a mobile device. 
     * If the device is a fixed broadband CPE, this object specifies the Line ID or Telecom Service ID of a fixed broadband subscriber. 
     * If the device is for OTT applications, this object specifies OTT Subscriber ID.
     * 		
     * @return Default null is allowed.
     */
    String getSubscriberId();

    /**
     * 
     * Get the query IP address of the RRS. 
     * This parameter must be configured as an IP address in the x.x.x.x format.
     * 		
     * 
     * @return Default null is allowed.
     */
    String getRRSIP();

    /**
     * 
     * Get NTP server addresses. This parameter must be configured as URL address in the http://x.x.x.x.
     * 
     * @return 
     * 		The maximum length of this parameter is 1024 characters. 
     * 		Default null is allowed.
     */
    String getNTPDomain();

    /**
     * 
     * Get an URL address to the quality data collection end point on the data processing platform.
     * 
     * @return 
     * 		The maximum length of this parameter is 1024 characters. 
     * 		Default null is allowed
     */
    String getVSPURL();

    /**
     * 
     * Get an URL address to the exception data collection end point on the data processing platform.
     * 
     * @return 
     * 		The maximum length of this parameter is 1024 characters. 
     * 		Default null is allowed
     */
    String getEdsURL();

    /**
     * 
     * Get the path to the Certificate Authority (CA) of the media server certificate. 
     * If the media server encrypts media transmission, the player can verify the integrity and authenticity of media data. 
     * The CA certificate is stored on the device. 
     * Otherwise, this parameter should NOT be configured. 
     * The card root directory is used by default.
     * 
     * @return A MAX of 64 characters in string format can be supported. 
     * 		No recharacters like space are allowed. 
     * 		Default null is allowed.
     */
    String getCAFile();

    /**
     * 
     * Get a session ID is used to associate the messages reported by the client to the messages sent by the server.
     * 
     * @return A MAX of 32 characters in string format can be supported. No recharacters like space are allowed. Default null is allowed.
     */
    String getSessionId();

    /**
     * 
     * Get a list of crash logs
     * 
     * @return
     * 		A MAX of 16 crash logs can be supported. 
     * 		Default null is allowed.
     */
    List<CrashLog> getCrashLogs();

    /**
     * 
     * Get a current location coordinates.
     * 
     * @return
     * 		A MAX of 1 location coordinates can be supported. 
     * 		Default null is allowed.
     */
    LocationInfo getLocationInfo();

    /**
     * 
     * 当前本地时间（This parameter specifies the current local time, accurate to millisecond(ms). If this parameter is not specified, the system will automatically use local time.）
     */
    long queryNtpTime();

    /**
     * 
     * Get the time when the device booted up last time, which can be used to calculate the system uptime. 
     * If this parameter is not specified, the system will automatically use local time.
     * 
     * @return the timestamp of the last boot, unix timestamp can be passed, system bootup time by default.
     */
    long getTimeOfLastBoot();

}
