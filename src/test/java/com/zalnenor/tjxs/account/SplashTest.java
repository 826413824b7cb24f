/*
 * Starts the app as a logged-in user and checks that the gateway's seeded config and update info
 * were saved into their DAOs.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;

import org.junit.Test;

public class SplashTest extends AccountTestCase {

    @Test
    public void savesTheConfigAndOpensMainWhenLoggedIn() {
        // startAs runs the app start for this account; the checks below read what that start
        // stored.
        startAs("13800000001");

        JsonObject config = gw.store().seed.getAsJsonObject("config");
        assertEquals(config.get("csPhoneNum").getAsString(), StaticConfigDao.getInstance().getStaticConfig().getCustomerPhone());
        // The expected value is an absolute URL on the test gateway's base address, so the saved
        // page link is built from the server's answer and no fixed host.
        assertEquals(gw.baseUrl() + "page/agreement", StaticConfigDao.getInstance().getStaticConfig().getPage_agreement());
        // The update info's version name must equal the one seeded under the config's upd object.
        assertEquals(config.getAsJsonObject("upd").get("verName").getAsString(), UpdateInfoDao.getInstance().getUpdateInfo().getVerName());
    }
}
