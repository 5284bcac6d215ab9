/*
 * An Android Service that hands its lifecycle callbacks to the cn.jiguang library. onCreate runs
 * JCoreInterface.init and, only when it succeeds, does the rest of its setup and creates the
 * binder that onBind later returns. onStartCommand repeats the init check and forwards each start
 * intent's action and extras to cn.jiguang.b.d.m.a(). A static initializer fills the sixteen-entry
 * strings table once at class load, and every call to cn.jiguang.c.d here passes strings[1] as its
 * first argument.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.b.b.e;
import cn.jiguang.b.b.g;
import cn.jiguang.e.a_2;
import cn.jiguang.e.m;
import cn.jiguang.e.n;

public class PushService extends Service {

	/**
	 * Stays null until onCreate gets past the init check; onBind returns it as is, so a failed
	 * init means a null binder.
	 */
	private cn.jiguang.android.b binder = null;

	/**
	 * Assigned once, when the static initializer reaches its last step; every index from 0 to 15
	 * is read somewhere below.
	 */
	private final static String[] strings;
	// Decodes the obfuscated string table with a rotating XOR key
	static {
		String[] decoded = new String[16];
		String encoded = "";
		// step starts at -1 so the first finished string takes the default case into slot 0; each
		// later case stores at slot and advances both counters by one, until case 14 stores slot
		// 15 and publishes the array.
		int step = -1;
		int slot = 0;
		outer: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos;
			int decoding;
			// With exactly one character the transform branch runs first; otherwise the length
			// check below runs first and switches to the transform while characters remain.
			if (length == 1) {
				pos = 0;
				decoding = 1;
			} else {
				pos = 0;
				decoding = 0;
			}
			while (true) {
				if (decoding != 0) {
					int keyIndex = pos;
					while (true) {
						char c = chars[pos];
						int key;
						// The key cycles through five values by position, so characters 0, 5 and
						// 10 share one key, 1, 6 and 11 the next, and so on.
						switch (keyIndex % 5) {
						case 0:
							key = 27;
							break;
						case 1:
							key = 19;
							break;
						case 2:
							key = 43;
							break;
						case 3:
							key = 32;
							break;
						default:
							key = 55;
							break;
						}
						chars[pos] = (char) (c ^ key);
						keyIndex++;
						// Each pass transforms one character and leaves the inner loop; pos then
						// moves to the next index.
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyIndex;
					decoding = 0;
					continue;
				}
				if (length <= pos) {
					// Interning makes each entry the canonical instance for equal strings.
					String value = new String(chars).intern();
					switch (step) {
					case 0:
						decoded[slot] = value;
						encoded = "";
						step = 1;
						slot = 2;
						continue outer;
					case 1:
						decoded[slot] = value;
						encoded = "";
						step = 2;
						slot = 3;
						continue outer;
					case 2:
						decoded[slot] = value;
						encoded = "";
						step = 3;
						slot = 4;
						continue outer;
					case 3:
						decoded[slot] = value;
						encoded = "";
						step = 4;
						slot = 5;
						continue outer;
					case 4:
						decoded[slot] = value;
						encoded = "";
						step = 5;
						slot = 6;
						continue outer;
					case 5:
						decoded[slot] = value;
						encoded = "";
						step = 6;
						slot = 7;
						continue outer;
					case 6:
						decoded[slot] = value;
						encoded = "";
						step = 7;
						slot = 8;
						continue outer;
					case 7:
						decoded[slot] = value;
						encoded = "";
						step = 8;
						slot = 9;
						continue outer;
					case 8:
						decoded[slot] = value;
						encoded = "";
						step = 9;
						slot = 10;
						continue outer;
					case 9:
						decoded[slot] = value;
						encoded = "";
						step = 10;
						slot = 11;
						continue outer;
					case 10:
						decoded[slot] = value;
						encoded = "";
						step = 11;
						slot = 12;
						continue outer;
					case 11:
						decoded[slot] = value;
						encoded = "";
						step = 12;
						slot = 13;
						continue outer;
					case 12:
						decoded[slot] = value;
						encoded = "";
						step = 13;
						slot = 14;
						continue outer;
					case 13:
						decoded[slot] = value;
						slot = 15;
						encoded = "";
						step = 14;
						continue outer;
					case 14:
						decoded[slot] = value;
						strings = decoded;
						break outer;
					default:
						decoded[slot] = value;
						encoded = "";
						step = 0;
						slot = 1;
						continue outer;
					}
				}
				decoding = 1;
			}
		}
	}

	private long threadId;

	@Override
	public IBinder onBind(Intent intent) {
		cn.jiguang.c.d.c(strings[1], strings[15]);
		// The same cn.jiguang.b.b.b.a(this) call is made in onBind, onCreate and onStartCommand,
		// so whichever callback arrives first reaches it.
		cn.jiguang.b.b.b.a(this);
		return binder;
	}

	@Override
	public void onCreate() {
		cn.jiguang.c.d.e(strings[1], strings[0]);
		cn.jiguang.c.d.a(strings[1], strings[5] + Thread.currentThread().getId());
		m util = new m();

		// On failure onCreate stops here, leaving binder null and skipping every later step.
		if (!JCoreInterface.init(this, false)) {
			cn.jiguang.c.d.h(strings[1], strings[3]);
			return;
		}

		cn.jiguang.b.b.b.a(this);
		threadId = Thread.currentThread().getId();
		binder = new cn.jiguang.e.a.a();
		a_2.l(getApplicationContext());
		// The cast to Context selects a different overload of a than the uncast call on the next
		// line, so the object from e.a() receives this through both.
		e.a().a((Context) this);
		e.a().a(this);
		// Only OutOfMemoryError is caught, so onCreate still reaches its remaining steps after
		// one; other errors propagate.
		try {
			n.a(getApplicationContext(), 0L);
		} catch (OutOfMemoryError e1) {
			cn.jiguang.c.d.g(strings[1], strings[4]);
		}
		util.a(strings[1], strings[2]);

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cn.jiguang.c.d.c(strings[1], strings[6] + android.os.Process.myPid());
		e tcpConnectionService = e.a();
		getApplicationContext();
		tcpConnectionService.c();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// String concatenation turns a null intent into the text null, so this works on a sticky
		// restart too.
		cn.jiguang.c.d.d(strings[1], strings[8] + intent + strings[13]
				+ cn.jiguang.b.a_2.c_2 + strings[12]
				+ g.a_3.get());
		cn.jiguang.b.b.b.a(this);
		// Init is checked again on each start; on failure nothing is dispatched but START_STICKY
		// is still returned.
		if (!JCoreInterface.init(this, false)) {
			cn.jiguang.c.d.h(strings[1], strings[11]);
			return START_STICKY;
		}
		try {
			String action = null;
			Bundle appBundle = null;
			// With START_STICKY Android may restart the service with a null intent; both values
			// then stay null and nothing is dispatched.
			if (intent != null) {
				// If reading throws, an action read before the failure is kept, but the still-null
				// bundle blocks dispatch.
				try {
					action = intent.getAction();
					appBundle = intent.getExtras();
				} catch (Throwable tr) {
					cn.jiguang.c.d.i(strings[1], strings[9] + tr);
				}
			}
			if (appBundle != null) {
				cn.jiguang.c.d.a(strings[1], strings[10] + appBundle.toString());
			}
			// An intent with an action but no extras is ignored.
			if (action != null && appBundle != null) {
				cn.jiguang.b.d.m.a().a(this, action, appBundle);
			}
		} catch (Throwable tr) {
			cn.jiguang.c.d.h(strings[1], strings[7] + tr.getMessage());
		}
		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Service's default onUnbind returns false, so onRebind is not requested for later binds.
		cn.jiguang.c.d.i(strings[1], strings[14]);
		return super.onUnbind(intent);
	}
}
