package com.huawei.vr;

import android.hardware.SensorEventListener;

/**
 *
 * 传感器监听接口
 */

public interface SensorEventProvider {

    /**
     * 启动传感器监听，获取传感器数据
     */
    void start();

    /**
     * 停止传感器监听
     */
    void stop();

    /**
     * 注册传感器回调listener
     * @param listener 传感器监听入参，包含传感器数据
     */
    void registerListener(SensorEventListener listener);

    /**
     * 注销传感器回调监听器
     * @param listener 传感器监听入参，包含传感器数据
     */
    void unregisterListener(SensorEventListener listener);
}
