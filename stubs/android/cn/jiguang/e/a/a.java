// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: the binder PushService creates.
package cn.jiguang.e.a;

public class a extends cn.jiguang.android.b {
}
