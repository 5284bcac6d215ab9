/*
 * Checks, under Robolectric, that the portal fills its four promotion labels and its banner from
 * the backend's seeded lists, and that a pull to refresh reloads them. Then it removes the fourth
 * promotion from the backend's data and checks that the next reload refills the first label but
 * leaves the fourth unchanged.
 */
package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.Seed;
import com.solrevel.ajgwpt.backend.BackendServer;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest {

    /**
     * Calls AppRun.backend() before each test; this class does not keep the server it returns.
     */
    @Before
    public void backend() {
        AppRun.backend();
    }

    /** The portal shows the stand-in's banners and four promotions, and a pull down reloads them. */
    @Test
    public void portalShowsBannersAndPromotionsAndReloads() throws Exception {
        Activity portal = AppRun.start();
        assertEquals(EntranceActivity.class, portal.getClass());
        final TextView four = portal.findViewById(R.id.tv_activity_four);
        // Only the fourth label is waited on. The loop below then checks all four against seed
        // entries 0 to 3, so it relies on the first three being set by the time the fourth is.
        AppRun.waitUntil("promotions", () -> Seed.list("activities").get(3).getAsJsonObject()
                .get("activity_name").getAsString().equals(four.getText().toString()));
        int[] ids = {R.id.tv_activity_one, R.id.tv_activity_two, R.id.tv_activity_three, R.id.tv_activity_four};
        for (int i = 0; i < 4; i++) {
            assertEquals(Seed.list("activities").get(i).getAsJsonObject().get("activity_name").getAsString(),
                    ((TextView) portal.findViewById(ids[i])).getText().toString());
        }
        // Each expected banner URL is BaseApi.IMAGE_URL followed by the seeded image path, in seed
        // order. List equality checks the count and the order as well as the values.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < Seed.list("banners").size(); i++) {
            images.add(BaseApi.IMAGE_URL + Seed.list("banners").get(i).getAsJsonObject().get("image").getAsString());
        }
        Banner banner = portal.findViewById(R.id.banner);
        AppRun.waitUntil("banners", () -> images.equals(AppRun.bannerImages(banner)));

        // The labels are blanked first so the waits can tell freshly loaded text from what an
        // earlier load left behind.
        for (int id : ids) {
            ((TextView) portal.findViewById(id)).setText("");
        }
        AppRun.pull(portal.findViewById(R.id.refreshScrollView), true);
        AppRun.waitUntil("reloaded promotions", () -> four.getText().length() > 0);
        assertEquals(Seed.list("activities").get(0).getAsJsonObject().get("activity_name").getAsString(),
                ((TextView) portal.findViewById(R.id.tv_activity_one)).getText().toString());

        // The seller has taken the fourth promotion down: three come back, the fourth label stays as it was.
        activities().remove(3);
        // This time the first label is cleared and waited on, because only three promotions come
        // back and the fourth label gets no new text.
        final TextView one = portal.findViewById(R.id.tv_activity_one);
        one.setText("");
        AppRun.pull(portal.findViewById(R.id.refreshScrollView), true);
        AppRun.waitUntil("three promotions", () -> one.getText().length() > 0);
        // Seed entry 3 is the promotion just removed from the backend, so a match means the fourth
        // label kept the text from the earlier load.
        assertEquals(Seed.list("activities").get(3).getAsJsonObject().get("activity_name").getAsString(), four.getText().toString());
    }

    /** The stand-in's promotions, as the seller's side keeps them. */
    private static JsonArray activities() throws ReflectiveOperationException {
        // Reads the private db field of the shared BackendServer. Gson returns the array held
        // inside that JsonObject, so removing from it changes what the server answers.
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(BackendServer.shared())).getAsJsonArray("activities");
    }
}
