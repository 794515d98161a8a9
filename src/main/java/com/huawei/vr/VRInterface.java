package com.huawei.vr;

import android.view.Surface;

/**
 * VR显示引擎接口
 *
 */
public class VRInterface {
    public static final String TAG = "VRInterface";

    static {
        // Runs once at class initialization, before any native method here can be called; if
        // either library is missing, loading VRInterface fails with UnsatisfiedLinkError.
        System.loadLibrary("Vr360");
        System.loadLibrary("VrInterface");
    }

    /*--------------------------------------native-------------------------------------*/
    // VR显示引擎

    /**
     * 创建VR显示引擎
     * @param surface 上层应用的surface
     */
    public static native void create(Surface surface);

    /**
     * 销毁VR显示引擎
     */
    public static native void destroy();

    /**
     * 设置VR显示引擎的视野范围
     * @param fovX X方向FOV
     * @param fovY Y方向FOV
     */
    public static native void setFov(float fovX, float fovY);

    /**
     * 设置VR显示引擎的旋转参数
     * @param angleX 旋转参数X
     * @param angleY 旋转参数Y
     */
    public static native void setRotate(float angleX, float angleY);

    /**
     * 设置VR显示引擎的旋转参数(扩展接口)
     * @param rotateMatrix 旋转矩阵
     */
    public static native void setRotateMatrix(float[] rotateMatrix);

    /**
     * 设置VR显示控制类型
     * @param control int，VR显示控制类型
     */
    public static native void setVRControlType(int control);

    /**
     * 给VR模块注册回调接口入口，启动VR渲染显示
     */
    public static native Object addCallbackAndStart();
}
