/*
 * Buffers data items under the current meta and profile maps and packs them into request beans. A
 * bean is built when the buffer reaches the chunk size, on a forced flush, on a users-data item,
 * or when an existing meta or profile key changes value while the meta map, profile map and buffer
 * are all non-empty. That last case keeps each bean under the parameters that were in effect for
 * its data. Beans go to the ready-to-send callback, a flush with an empty buffer passes null, and
 * the callback must be set before the first flush.
 */
package ru.melrano.mobile.clickstream.models.data;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valvovia.mappers.DataMapper;

import ru.melrano.mobile.clickstream.models.data.callbacks.ReadyToSendToNetworkCallback;
import ru.melrano.mobile.clickstream.utils.AnalyticsTimeFormatUtils;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Класс, хранящий данные о meta и profile информации, анализируемом действии пользователя
 * производит агрегацию информации в удобном ему формате
 */
public class SberbankAnalyticsEntity {

    private final int chunkSize;

    private final HashMap metaParams;

    private final HashMap profileParams;

    private final ArrayList dataList;

    /**
     * Each flush adds one bean and immediately polls it back out for the callback.
     */
    private final ArrayDeque sendingQueue;

    private ReadyToSendToNetworkCallback readyToSendCallback;

    public SberbankAnalyticsEntity(int chunkSizeGetter) {
        this.chunkSize = chunkSizeGetter;

        this.metaParams = new HashMap<>();
        this.profileParams = new HashMap<>();
        this.dataList = new ArrayList<>();
        this.sendingQueue = new ArrayDeque<>();
    }

    /**
     * объединяет добавляемые параметры с уже сохранёнными;
     * при изменении значения существующего ключа сначала отправляет накопленный чанк.
     *
     * @param from     куда объединяем
     * @param addedMap что добавляем
     */
    private void mergeParams(@NonNull HashMap from, @NonNull Map addedMap) {
        for (Object o : addedMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            if (from.containsKey(key)) {
                if (!((String) entry.getValue()).equals(from.get(key))) {
                    flushIfReady();
                    break;
                }
            }
        }

        from.putAll(addedMap);
    }

    /**
     * The beans carry unmodifiable copies of the meta and profile maps. The buffer is cleared only
     * after the callback returns, and the callback may top up the bean from the database before
     * sending it.
     */
    private synchronized void flushChunk() {
        if (CollectionUtils.isEmpty(dataList)) {
            readyToSendCallback.readyToSend(null);
        } else {
            // The timestamp is written into the live meta map, so it stays in metaParams after the
            // flush and is overwritten on the next one.
            this.metaParams.put(
                    "timeStamp",
                    AnalyticsTimeFormatUtils.formatDate(Calendar.getInstance().getTime())
            );
            this.sendingQueue.add(
                    new AnalyticsRequestBean(
                            Collections.unmodifiableMap(new HashMap(this.metaParams)),
                            Collections.unmodifiableMap(new HashMap(this.profileParams)),
                            CollectionUtils.wrapListSafe(this.dataList)
                    )
            );

            this.readyToSendCallback.readyToSend((AnalyticsRequestBean) this.sendingQueue.poll());
            dataList.clear();
        }
    }

    private void flushIfReady() {
        // All three must be non-empty. Otherwise a parameter change simply overwrites the value
        // without a flush.
        if (!metaParams.isEmpty() && !profileParams.isEmpty() && !dataList.isEmpty()) {
            flushChunk();
        }
    }

    public void addData(@NonNull AnalyticsData eventData) {
        this.dataList.add(eventData);
        @SuppressWarnings("SizeReplaceableByIsEmpty")
        int listSize = this.dataList.size();
        // The flush happens when the buffer reaches chunkSize. For example, with a chunk size of
        // 50 the 50th add flushes, and a chunk size of 0 or less flushes on every add.
        if (this.chunkSize <= listSize) {
            flushChunk();
        }
    }

    /**
     * This is the single-key form of mergeParams. It returns the live map, not a copy.
     */
    public Map<String, String> addMetaParam(@NonNull String key, @NonNull String value) {
        if (this.metaParams.containsKey(key)) {
            String storedValue = (String) this.metaParams.get(key);
            if (!value.equals(storedValue)) {
                flushIfReady();
            }
        }
        this.metaParams.put(key, value);
        return this.metaParams;
    }

    public Map<String, String> addMetaParams(@NonNull Map<String, String> metaParams) {
        mergeParams(this.metaParams, metaParams);
        return this.metaParams;
    }

    public Map<String, String> addProfileMap(@NonNull Map<String, String> profileParams) {
        mergeParams(this.profileParams, profileParams);
        return this.profileParams;
    }

    public Map<String, String> addProfileParam(@NonNull String key, @NonNull String value) {
        if (this.profileParams.containsKey(key)) {
            String storedValue = (String) this.profileParams.get(key);
            if (!value.equals(storedValue)) {
                flushIfReady();
            }
        }
        this.profileParams.put(key, value);
        return this.profileParams;
    }

    public void addUsersData(@NonNull AnalyticsData data) {
        this.dataList.add(data);
        flushChunk();
    }

    public List<Long> getChunkIds() {
        return CollectionUtils.transform(this.dataList, new DataMapper(13));
    }

    public void putStoredBean(@NonNull AnalyticsRequestBean storedBean) {
        // The bean's meta map is changed in place, so it must be mutable, and any earlier
        // timestamp is replaced by the current time.
        storedBean.getMeta().put(
                "timeStamp",
                AnalyticsTimeFormatUtils.formatDate(Calendar.getInstance().getTime())
        );
        this.readyToSendCallback.readyToSendStoredBean(storedBean);
    }

    /**
     * This flushes even a partial buffer, or passes null when the buffer is empty.
     */
    public synchronized void requestRequestBean() {
        flushChunk();
    }

    public void setOnReadyToSendCallback(@NonNull ReadyToSendToNetworkCallback callback) {
        this.readyToSendCallback = Preconditions.checkNotNull(callback);
    }
}
