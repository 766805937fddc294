// Stand-in for the Baidu location SDK's LocationClientOption: not the real library. The settings
// land in the public fields the real class documents (isNeedAptag: location description,
// isNeedAptagd: POI list).
package com.baidu.location;

public final class LocationClientOption {
    public String coorType = "gcj02";
    public String addrType = "noaddr";
    public int scanSpan;
    public boolean openGps;
    public boolean location_change_notify;
    public boolean isIgnoreKillProcess = true;
    public boolean isIgnoreCacheException;
    public boolean isNeedAltitude;
    public boolean isNeedAptag;
    public boolean isNeedAptagd;
    public boolean mIsNeedDeviceDirect;
    protected LocationMode mLocationMode = LocationMode.Hight_Accuracy;

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public LocationMode getLocationMode() {
        return mLocationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** 0 locates once; a span in milliseconds locates repeatedly. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Only the address type "all" brings the address with a location. */
    public void setIsNeedAddress(boolean isNeed) {
        addrType = isNeed ? "all" : "noaddr";
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
        isNeedAptag = isNeed;
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
        isNeedAptagd = isNeed;
    }

    public void setNeedDeviceDirect(boolean isNeed) {
        mIsNeedDeviceDirect = isNeed;
    }

    public void setLocationNotify(boolean notify) {
        location_change_notify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        isIgnoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        isIgnoreCacheException = ignore;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAltitude(boolean isNeed) {
        isNeedAltitude = isNeed;
    }
}
