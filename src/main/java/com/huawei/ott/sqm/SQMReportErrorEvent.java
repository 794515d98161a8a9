/*
 * Collects error events in one process-wide, bounded static queue that a reporter drains. An event
 * is kept only if its type is in a configurable allow-list that starts with just the login error
 * type. When the queue is at capacity, entries with the smallest numeric timestamp are removed
 * before the new one is appended. Adding, draining and clearing all synchronize on the queue list
 * itself.
 */
package com.huawei.ott.sqm;

import com.huawei.ott.sqm.bean.ErrorEvent;
import com.huawei.ott.sqm.utils.CommonUtils;
import com.huawei.ott.sqm.utils.OTTSQMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 错误事件队列
 */
public class SQMReportErrorEvent {
    private static final String TAG = "SQMReportErrorEvent";

    /**
     * Also serves as the lock object for every method that reads or changes the queue.
     */
    private static final List<ErrorEvent> errorEventList = new ArrayList<>();

    private static List<String> errorEventTypeList = new ArrayList<>();

    static {
        errorEventTypeList.add(ErrorEvent.ErrorEventType.LOGIN_ERROR);
    }

    /**
     * Before an add, the oldest entries are evicted until the queue holds fewer than this value.
     */
    private static int maxEventNum = 20;

    /**
     * 添加错误事件到队列，队列满时移除时间戳最早的一条
     *
     * @param errorEvent 错误事件
     */
    public static void addErrorEvent(final ErrorEvent errorEvent) {
        synchronized (errorEventList) {
            // A null allow-list, set through setErrorEventTypeList, turns every add into a no-op.
            if (errorEventTypeList == null) {
                OTTSQMLog.debug(TAG, "[addErrorEvent] errorEventTypeList is null.");
                return;
            }
            String errorEventType = errorEvent.getErrorEventType();
            // Types match by exact string equality, so by default "Login Error" passes, while any
            // other type or casing is dropped with only a debug log.
            if (!errorEventTypeList.contains(errorEventType)) {
                OTTSQMLog.debug(TAG, "[addErrorEvent] errorEventType=" + errorEventType);
                return;
            }
            int size = errorEventList.size();
            ErrorEvent tmpErrorEvent;
            // Evicts until one slot is free: with a limit of 20 and 20 queued, one event goes;
            // with the limit lowered to 18 and 20 queued, three go. The size > 0 guard ends the
            // loop once the list is empty when the limit is 0 or negative, so the new event is
            // still added alone.
            while (size >= maxEventNum && size > 0) {
                tmpErrorEvent = errorEventList.get(0);
                for (int i = 1; i < size; i++) {
                    // Timestamps are parsed on every comparison, and a non-numeric or null
                    // timestamp makes parseLong throw, failing the add. The strict > keeps the
                    // earliest-queued event on ties.
                    long recordTimestamp = Long.parseLong(tmpErrorEvent.getTimestamp());
                    long newTimestamp = Long.parseLong(errorEventList.get(i).getTimestamp());
                    if (recordTimestamp > newTimestamp) {
                        tmpErrorEvent = errorEventList.get(i);
                    }
                }
                // remove(Object) uses equals, which ErrorEvent does not override, so exactly the
                // instance found above is removed.
                errorEventList.remove(tmpErrorEvent);
                size--;
            }
            errorEventList.add(errorEvent);

            OTTSQMLog.debug(TAG, "[addErrorEvent] errorEventList.size=" + errorEventList.size());
        }
    }

    /**
     * 获取错误事件列表，获取之后清空当前队列
     *
     * @return 错误事件列表，队列为空时返回null
     */
    public static List<ErrorEvent> getErrorEventList() {
        synchronized (errorEventList) {
            OTTSQMLog.debug(TAG, "[getErrorEventList] errorEventList.size=" + errorEventList.size());
            if (!CommonUtils.isEmpty(errorEventList)) {
                // The copy is taken and the queue emptied under the same lock, so each event is
                // handed out once.
                List<ErrorEvent> tmpErrorEventList = new ArrayList<>();
                for (ErrorEvent errorEvent : errorEventList) {
                    tmpErrorEventList.add(errorEvent);
                }

                errorEventList.clear();

                return tmpErrorEventList;
            }

            // An empty queue yields null, not an empty list, so callers must check for null.
            return null;
        }
    }

    /**
     * 清空所有错误事件
     */
    public static void removeAllErrorEvent() {
        synchronized (errorEventList) {
            errorEventList.clear();
        }
    }

    /**
     * 设置需要记录的错误事件类型
     *
     * @param errorEventTypeList 错误事件类型列表
     */
    public static void setErrorEventTypeList(final List<String> errorEventTypeList) {
        SQMReportErrorEvent.errorEventTypeList = errorEventTypeList;
    }

    /**
     * 设置最大缓存的错误事件数量
     *
     * @param eventNum 最大数量
     */
    public static void setMaxEventNum(final int eventNum) {
        // Takes effect at the next add; events already queued beyond a lowered limit are trimmed
        // then, not here.
        SQMReportErrorEvent.maxEventNum = eventNum;
    }

}
