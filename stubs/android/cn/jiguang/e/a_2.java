// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: a call that does nothing here.
package cn.jiguang.e;

import android.content.Context;

public class a_2 {

    public static void l(Context context) {
    }
}
