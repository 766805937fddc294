/*
 * Builds one Baidu LocationClient, held in a static field, and configures it with a shared option
 * set: high accuracy, bd09ll coordinates, address, location description, POI list and GPS on. The
 * client is created only while the static field is still null. Later instances reuse that client
 * and ignore the Context passed to them.
 */
package com.evrimex.oldsmartmedicinebox.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    private Object lock = new Object();
    private static LocationClient locationClient = null;
    private static LocationClientOption options = null;

    public LocationService(Context locationContext) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(locationContext);
                locationClient.setLocOption(getOptions());
            }
        }
    }

    /**
     * Creates the options on the first call and returns the same object on every later call.
     */
    public LocationClientOption getOptions() {
        if (options == null) {
            options = new LocationClientOption();
            options.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            options.setCoorType("bd09ll");
            // 3000 ms between fixes, so the client reports repeatedly rather than once.
            options.setScanSpan(3000);
            options.setIsNeedAddress(true);
            options.setIsNeedLocationDescribe(true);
            options.setNeedDeviceDirect(false);
            options.setLocationNotify(false);
            options.setIgnoreKillProcess(true);
            options.setIsNeedLocationDescribe(true);
            options.setIsNeedLocationPoiList(true);
            options.SetIgnoreCacheException(false);

            options.setOpenGps(true);
            options.setIsNeedAltitude(false);

        }
        return options;
    }
}
