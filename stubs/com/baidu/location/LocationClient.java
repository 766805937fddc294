// Stand-in for the Baidu location SDK's LocationClient: not the real library. Positioning is a
// device and Baidu service that is not rebuilt here; the client only holds the option it is given.
package com.baidu.location;

import android.content.Context;

public final class LocationClient {
    private LocationClientOption locOption;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }
}
