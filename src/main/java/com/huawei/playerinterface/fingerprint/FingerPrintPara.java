/*
 * Holds fingerprint settings as plain mutable values, starting at enabled flag 0, interval 30 and
 * duration 5, with getters, setters and a one-line toString summary.
 */
package com.huawei.playerinterface.fingerprint;

public class FingerPrintPara 
{
    private int enabled = 0;
    private int interval = 30;
    private float duration = 5;
    private String userId;
    
    public int getFingerPrintEnable()
    {
        return this.enabled;
    }
    
    public int getFingerPrintInterval()
    {
        return this.interval;
    }
    
    public float getFingerPrintDuration()
    {
        return this.duration;
    }
    
    public String getFingerPrintUserId()
    {
        return this.userId;
    }
    
    @Override
    public String toString()
    {
        return "FingerPrintEnable:" + this.enabled + " FingerPrintInterval:" + this.interval
                + " FingerPrintDuration:" + this.duration + " FingerPrintUserID:" + this.userId;
    }
    
    /**
     * Setters store values as given with no range check; the user id stays null until set.
     */
    public void setFingerPrintEnable(int para)
    {
        this.enabled = para;
    }

    public void setFingerPrintInterval(int para)
    {
        this.interval = para;
    }
    
    public void setFingerPrintDuration(float para)
    {
        this.duration = para;
    }
    
    public void setFingerPrintUserId(String para)
    {
        this.userId = para;
    }

}
