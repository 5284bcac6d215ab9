// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: a helper
// whose a(tag, text) writes to android.util.Log.
package cn.jiguang.e;

import android.util.Log;

public class m {

    public void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
