// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only the members this
// app calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service an app subclasses and declares in its manifest. It offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
