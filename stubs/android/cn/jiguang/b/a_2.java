// Stand-in for the cn.jiguang push SDK (push services are not rebuilt), with only what
// cn.jpush.android.service.PushService calls: a value that is only logged.
package cn.jiguang.b;

public class a_2 {

    public static int c_2;
}
