// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: its start-up always succeeds.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static boolean init(Context context, boolean flag) {
        return true;
    }
}
