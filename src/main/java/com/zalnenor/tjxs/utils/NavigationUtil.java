/*
 * Converts coordinates between gcj02 and bd09, measures straight-line distance, and offers
 * navigation through whichever of three map apps are installed. showMapsList builds one deep-link
 * intent per app and keeps those the package manager can resolve. It shows them in a DialogMgr
 * list, and picking one starts the matching intent.
 */
package com.zalnenor.tjxs.utils;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标换算与导航：工单坐标为百度坐标（bd09），定位为高德坐标（gcj02）
 */
public class NavigationUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 高德（gcj02）转百度（bd09），返回 {lng, lat}
     */
    public static double[] gaoDeToBaidu(double lng, double lat) {
        // Shifts the point's radius and angle, then offsets it; baiduToGaoDe undoes these steps in
        // reverse order.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    private static double[] baiduToGaoDe(double lng, double lat) {
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /**
     * 两点直线距离，单位米
     */
    public static float calculateLineDistance(double lng1, double lat1, double lng2, double lat2) {
        float[] results = new float[1];
        // distanceBetween takes latitude first, so the arguments are swapped from this method's
        // order; results[0] holds the distance in metres.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    /**
     * 列出手机上已装的地图，选一个导航到目的地
     */
    public static void showMapsList(final Activity activity, double lng, double lat, String addr) {
        double[] gcj = baiduToGaoDe(lng, lat);
        // Encoded so that spaces and reserved characters in the address cannot break the query;
        // null becomes an empty name.
        String name = Uri.encode(addr == null ? "" : addr);
        String[] names = {"高德地图", "百度地图", "腾讯地图"};
        // The first and third links get the converted gcj02 point, with lat before lng. The second
        // keeps the original bd09 values and declares coord_type=bd09ll.
        String[] uris = {
                "androidamap://route?sourceApplication=tjxs&dlat=" + gcj[1] + "&dlon=" + gcj[0] + "&dname=" + name + "&dev=0&t=0",
                "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name + "&coord_type=bd09ll&mode=driving",
                "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + gcj[1] + "," + gcj[0] + "&referer=tjxs"};
        final List<String> mapNames = new ArrayList<>();
        final List<Intent> intents = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uris[i]));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                mapNames.add(names[i]);
                intents.add(intent);
            }
        }
        if (intents.isEmpty()) {
            TjxsLib.showToast("请先安装地图应用");
            return;
        }
        DialogMgr.with(activity)
                .setType(2)
                .setDatas(mapNames)
                .setSelectListener(new DialogSelectListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // mapNames and intents are filled together, so the clicked position picks
                        // the intent of the same app.
                        activity.startActivity(intents.get(position));
                    }
                })
                .create();
    }
}
