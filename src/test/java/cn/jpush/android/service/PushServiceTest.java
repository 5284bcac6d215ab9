/*
 * Robolectric tests for the push service. One test only checks that the class loads and
 * initialises. The other runs the service through create, start, bind, unbind and destroy. Along
 * the way it checks that the manifest declares the service and that onBind returns a binder of the
 * expected type. It also checks that both starts return START_STICKY, and that the action and
 * extra of the start can be read back through m.a().
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void classLoadsWithItsStringTable() throws Exception {
        // Passing true runs the static initialisers, so an error in them fails this test.
        assertNotNull(Class.forName("cn.jpush.android.service.PushService", true, getClass().getClassLoader()));
    }

    @Test
    public void runsItsLifeCycleAsTheManifestDeclaresIt() throws Exception {
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), PushService.class), 0));
        Intent start = new Intent("cn.jpush.android.intent.REGISTER").putExtra("app", "ajgwpt");
        ServiceController<PushService> controller = Robolectric.buildService(PushService.class, start).create();
        PushService service = controller.get();
        IBinder binder = service.onBind(start);
        assertTrue(binder instanceof cn.jiguang.android.b);

        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        assertEquals("cn.jpush.android.intent.REGISTER", cn.jiguang.b.d.m.a().action);
        assertEquals("ajgwpt", cn.jiguang.b.d.m.a().extras.getString("app"));
        // The system passes a null intent when it restarts a sticky service, so that case must
        // also return START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));

        controller.bind();
        // A bind through the controller must not create a different binder.
        assertSame(binder, service.onBind(start));
        controller.unbind();
        // false asks the system for no onRebind on later binds.
        assertFalse(service.onUnbind(start));
        controller.destroy();
    }
}
