/*
 * Wraps a location client behind a facade in which every call returns a Task. Most methods follow
 * one pattern: build an entity request from the client's context, read its tid for log
 * correlation, validate the input, serialize the request to JSON, wrap it in a call object named
 * by a method string, and pass it to the client's doWrite. Validation and serialization failures
 * are caught rather than thrown, and come back as a failed Task from an e task source that carries
 * an ApiException with a status code. The three station methods skip this pattern and delegate
 * straight to the client.
 */
package com.huawei.hms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.location.enhance.LocationSceneApiRequest;
import com.huawei.hms.support.api.entity.location.enhance.RequestNavigationStateRequest;
import com.huawei.hms.support.api.entity.location.enhance.RequestReportLocationRequest;
import com.huawei.hms.support.api.entity.location.enhance.RoadDataRequest;
import com.huawei.hms.support.api.entity.location.stationrecognition.CityStationLineResponse;
import com.huawei.hms.support.api.entity.location.stationrecognition.HistoryStationInfoResponse;
import com.huawei.hms.support.api.location.common.HMSLocationLog;
import com.huawei.hms.support.api.location.common.PermissionUtil;
import com.huawei.hms.support.api.location.common.exception.LocationStatusCode;
import com.huawei.hms.utils.Checker;
import com.huawei.hms.utils.JsonUtil;

import valvovia.Dg.wf;
import valvovia.Mb.C;
import valvovia.Mb.D0;
import valvovia.Mb.E0;
import valvovia.Mb.L;
import valvovia.Mb.N;
import valvovia.Mb.V;
import valvovia.Mb.e0;
import valvovia.rb.e;

public class LocationEnhanceService {
    /**
     * Declared as C, but both constructors assign an L and every method casts it back to L, so
     * assigning any other C implementation would make each call fail with ClassCastException.
     */
    private C locationEnhanceClient;

    private static final String TAG = "LocationEnhanceService";

    /**
     * Both overloads reject a null argument before building the client and pass null as its second
     * argument; the Context overload lets callers without an Activity use the service.
     */
    public LocationEnhanceService(Activity activity) {
        Checker.assertNonNull(activity);
        this.locationEnhanceClient = new L(activity, null);
    }

    public LocationEnhanceService(Context context) {
        Checker.assertNonNull(context);
        this.locationEnhanceClient = new L(context, null);
    }

    private Task<Void> reportLocation(Location location, String str) {
        L enhanceClient = (L) this.locationEnhanceClient;
        // Dereferences the client outside the try block, so a null field surfaces as
        // NullPointerException to the caller instead of as a failed Task.
        enhanceClient.getClass();
        // The task source is only used on the failure paths; on success the Task comes from
        // doWrite.
        e taskSource = new e();
        RequestReportLocationRequest requestReportLocationRequest = new RequestReportLocationRequest(enhanceClient.getContext());
        // The tid is taken before the try so both catch blocks can tag their log lines with the
        // same id the request carries.
        String tid = requestReportLocationRequest.getTid();
        try {
            if (location != null) {
                // A null location, a null type or an empty type all fall through to the 10801
                // status; for example str = "" skips the call.
                if (!(str == null || str.equals(""))) {
                    requestReportLocationRequest.setReportType(str);
                    String createJsonString = JsonUtil.createJsonString(requestReportLocationRequest);
                    TaskApiCall call = new N("location.requestReportLocation", createJsonString, tid);
                    // The Location goes with the call as a parcelable alongside the JSON payload
                    // rather than inside it.
                    call.setParcelable(location);
                    return enhanceClient.doWrite(call);
                }
            }
            // Thrown only to be caught by the handler just below, so the caller receives a failed
            // Task, not an exception.
            throw new ApiException(new Status(10801, LocationStatusCode.getStatusCodeString(10801)));
        } catch (ApiException apiException) {
            wf.b(apiException, new StringBuilder("requestReportLocation api exception:"), "EnhanceClientImpl", tid);
            taskSource.b(apiException);
            return taskSource.a();
        } catch (Exception e) {
            HMSLocationLog.e("EnhanceClientImpl", tid, "requestReportLocation exception");
            taskSource.b(new ApiException(new Status(10000, LocationStatusCode.getStatusCodeString(10000))));
            return taskSource.a();
        }
    }

    public Task<LocationSceneResponse> getLocationSceneResponse(LocationSceneRequest locationSceneRequest) {
        L enhanceClient = (L) this.locationEnhanceClient;
        enhanceClient.getClass();
        e taskSource = new e();
        LocationSceneApiRequest locationSceneApiRequest = new LocationSceneApiRequest(enhanceClient.getContext());
        String tid = locationSceneApiRequest.getTid();
        try {
            if (locationSceneRequest != null) {
                locationSceneApiRequest.setLocationSceneRequest(locationSceneRequest);
                // The Gson result becomes the JSON payload of the D0 call, which takes its tid
                // from the same request object.
                String json = new Gson().j(locationSceneApiRequest);
                D0 call = new D0("location.getLocationSceneResponse", json, locationSceneApiRequest.getTid());
                return enhanceClient.doWrite(call);
            }
            throw new ApiException(new Status(10801, LocationStatusCode.getStatusCodeString(10801)));
        } catch (ApiException apiException) {
            wf.b(apiException, new StringBuilder("setLocationSceneMode api exception:"), "EnhanceClientImpl", tid);
            taskSource.b(apiException);
            return taskSource.a();
        } catch (Exception e) {
            HMSLocationLog.e("EnhanceClientImpl", tid, "setLocationSceneMode exception");
            taskSource.b(new ApiException(new Status(10000, LocationStatusCode.getStatusCodeString(10000))));
            return taskSource.a();
        }
    }

    public Task<NavigationResult> getNavigationState(NavigationRequest navigationRequest) {
        L enhanceClient = (L) this.locationEnhanceClient;
        enhanceClient.getClass();
        e taskSource = new e();
        RequestNavigationStateRequest requestNavigationStateRequest = new RequestNavigationStateRequest(enhanceClient.getContext());
        String tid = requestNavigationStateRequest.getTid();
        try {
            // The null check runs before the permission check, so a null request yields 10801 even
            // when location permission is missing; only a non-null request lacking permission
            // yields 10803.
            if (navigationRequest == null) {
                throw new ApiException(new Status(10801, LocationStatusCode.getStatusCodeString(10801)));
            } else if (PermissionUtil.isLocationPermissionAvailable(enhanceClient.getContext())) {
                requestNavigationStateRequest.setNavigationRequest(navigationRequest);
                String createJsonString = JsonUtil.createJsonString(requestNavigationStateRequest);
                // Unlike the other calls, E0 also receives the navigation request's type alongside
                // the method name, payload and tid.
                E0 call = new E0("location.getNavigationContextState", createJsonString, requestNavigationStateRequest.getTid(), navigationRequest.getType());
                return enhanceClient.doWrite(call);
            } else {
                throw new ApiException(new Status(10803, LocationStatusCode.getStatusCodeString(10803)));
            }
        } catch (ApiException apiException) {
            wf.b(apiException, new StringBuilder("getNavigationState api exception:"), "EnhanceClientImpl", tid);
            taskSource.b(apiException);
            return taskSource.a();
        } catch (Exception e) {
            HMSLocationLog.e("EnhanceClientImpl", tid, "getNavigationState exception");
            taskSource.b(new ApiException(new Status(10000, LocationStatusCode.getStatusCodeString(10000))));
            return taskSource.a();
        }
    }

    /**
     * Builds the same LocationSceneApiRequest as getLocationSceneResponse; the two differ only in
     * the call class (V instead of D0) and the method string sent to doWrite.
     */
    public Task<LocationSceneResponse> setLocationSceneMode(LocationSceneRequest locationSceneRequest) {
        L enhanceClient = (L) this.locationEnhanceClient;
        enhanceClient.getClass();
        e taskSource = new e();
        LocationSceneApiRequest locationSceneApiRequest = new LocationSceneApiRequest(enhanceClient.getContext());
        String tid = locationSceneApiRequest.getTid();
        try {
            if (locationSceneRequest != null) {
                locationSceneApiRequest.setLocationSceneRequest(locationSceneRequest);
                String json = new Gson().j(locationSceneApiRequest);
                V call = new V("location.setLocationSceneMode", json, locationSceneApiRequest.getTid());
                return enhanceClient.doWrite(call);
            }
            throw new ApiException(new Status(10801, LocationStatusCode.getStatusCodeString(10801)));
        } catch (ApiException apiException) {
            wf.b(apiException, new StringBuilder("setLocationSceneMode api exception:"), "EnhanceClientImpl", tid);
            taskSource.b(apiException);
            return taskSource.a();
        } catch (Exception e) {
            HMSLocationLog.e("EnhanceClientImpl", tid, "setLocationSceneMode exception");
            taskSource.b(new ApiException(new Status(10000, LocationStatusCode.getStatusCodeString(10000))));
            return taskSource.a();
        }
    }

    /**
     * Same pattern as the scene methods: a null RoadData gives status 10801, and any other failure
     * gives 10000.
     */
    public Task<RoadDataResult> setRoadData(RoadData roadData) {
        L enhanceClient = (L) this.locationEnhanceClient;
        enhanceClient.getClass();
        e taskSource = new e();
        RoadDataRequest roadDataRequest = new RoadDataRequest(enhanceClient.getContext());
        String tid = roadDataRequest.getTid();
        try {
            if (roadData != null) {
                roadDataRequest.setRoadData(roadData);
                String json = new Gson().j(roadDataRequest);
                e0 call = new e0("location.setRoadData", json, roadDataRequest.getTid());
                return enhanceClient.doWrite(call);
            }
            throw new ApiException(new Status(10801, LocationStatusCode.getStatusCodeString(10801)));
        } catch (ApiException apiException) {
            wf.b(apiException, new StringBuilder("setRoadData api exception:"), "EnhanceClientImpl", tid);
            taskSource.b(apiException);
            return taskSource.a();
        } catch (Exception e) {
            HMSLocationLog.e("EnhanceClientImpl", tid, "setRoadData exception");
            taskSource.b(new ApiException(new Status(10000, LocationStatusCode.getStatusCodeString(10000))));
            return taskSource.a();
        }
    }

    /**
     * The station methods pass their arguments unchanged to the client, with no null check or
     * catch here, so null input and failures are handled however L's f, g and j handle them.
     */
    public Task<HistoryStationInfoResponse> getHistoryStationInfo(String str) {
        return ((L) this.locationEnhanceClient).f(str);
    }

    public Task<CityStationLineResponse> getStationLines(String str, String str2) {
        return ((L) this.locationEnhanceClient).g(str, str2);
    }

    public Task<Void> requestStationRecognition(String str) {
        return ((L) this.locationEnhanceClient).j(str);
    }
}
