// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: the
// dispatcher of the actions the service is started with; it keeps the last action and extras it
// got, so a test can read them.
package cn.jiguang.b.d;

import android.content.Context;
import android.os.Bundle;

public class m {

    private static final m instance = new m();

    public String action;
    public Bundle extras;

    public static m a() {
        return instance;
    }

    public void a(Context context, String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }
}
