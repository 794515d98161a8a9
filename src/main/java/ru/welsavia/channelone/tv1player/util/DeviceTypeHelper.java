/*
 * Keeps one shared device-type code string, created lazily; getDeviceType returns null until
 * setupDeviceTypeString has run.
 */
package ru.welsavia.channelone.tv1player.util;

public class DeviceTypeHelper {

    public volatile static DeviceTypeHelper instance;
    public String type = null;

    public static DeviceTypeHelper getInstance() {
        // Double-checked locking: reading into a local keeps the common path lock-free, and the
        // second read inside the lock stops two racing threads from both creating an instance.
        DeviceTypeHelper localInstance = instance;
        if (localInstance == null) {
            synchronized (DeviceTypeHelper.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new DeviceTypeHelper();
                }
            }
        }
        return localInstance;
    }

    public enum DEVICE_TYPE {

        UNDEFINED("0"),
        IOS("2"),
        ANDROID("3"),
        OTHER("7");

        private final String text;

        DEVICE_TYPE(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // Returns the code string rather than the constant name, e.g. ANDROID gives "3".
            return text;
        }
    }

    public String getDeviceType() {
        return type;
    }

    public void setupDeviceTypeString() {
        // Only sets the value while it is null; later calls keep what is already stored.
        if (type == null) {
            type = DEVICE_TYPE.ANDROID.toString();
        }
    }
}
