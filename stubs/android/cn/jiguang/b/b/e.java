// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: the
// connection service, started by a(Context) and stopped by c(), with no connection here.
package cn.jiguang.b.b;

import android.content.Context;

public class e {

    private static final e instance = new e();

    public static e a() {
        return instance;
    }

    public void a(Context context) {
    }

    public void c() {
    }
}
