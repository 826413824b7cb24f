package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.dao.entity.StaticConfigBean;

import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

/** Orders: engineer 13800000001 logged in, the main screen open and the static config saved by the home tab. */
public abstract class OrderTestCase extends AppTestCase {

    protected MainActivity main;

    /** The app from its start (the splash loads the area list that the home tab's location reads) to the main screen. */
    protected void startMain() {
        main = startAs("13800000001");
        waitFor("static config", () -> LitePal.findLast(StaticConfigBean.class) != null);
    }

    /** The order's detail, as a push link or the home list opens it. */
    protected OrderDetActivity openOrder(long orderNo) {
        OrderDetActivity.start(main, orderNo);
        OrderDetActivity det = waitForScreen(OrderDetActivity.class);
        waitFor("order " + orderNo, () -> String.valueOf(orderNo).equals(text(det, R.id.tv_orderNo)));
        return det;
    }

    protected JsonObject order(long orderNo) {
        for (JsonElement e : gw.store().list("orders")) {
            if (e.getAsJsonObject().get("orderNo").getAsLong() == orderNo) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** Taps the detail's toolbar button with that name (the first six are shown); isFastDoubleClick guards it. */
    protected void tool(OrderDetActivity det, String name) {
        nextTap();
        android.support.v7.widget.RecyclerView grid = det.findViewById(R.id.rcv_function);
        waitFor("tool " + name, () -> find(grid, name) != null);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (find(grid.getChildAt(i), name) != null) grid.getChildAt(i).performClick();
        }
    }

    /** The device's GPS fix, which the AMap stand-in hands on. */
    protected void placeDevice(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        assertNotNull(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    /** The engineer on site: the device's fix at the order's address (its seeded punch point). */
    protected void placeDeviceAt(long orderNo) {
        JsonObject address = order(orderNo).getAsJsonObject("orderAddress");
        placeDevice(address.get("punchLat").getAsDouble(), address.get("punchLng").getAsDouble());
    }
}
