// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: the binder PushService hands out.
package cn.jiguang.android;

import android.os.Binder;

public class b extends Binder {
}
