// Stand-in for the JPush SDK's JCommonService: not the real library. The SDK binds it to keep its
// connection alive; with no push service here it is a plain service that offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
