// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: a counter that is only logged.
package cn.jiguang.b.b;

import java.util.concurrent.atomic.AtomicLong;

public class g {

    public static final AtomicLong a_3 = new AtomicLong();
}
