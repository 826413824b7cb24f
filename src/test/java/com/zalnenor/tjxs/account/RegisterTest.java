/*
 * Registers a new account from the login screen. It fills in the phone with its SMS code and a
 * password, then picks an area through AreaActivity and DistrictChosenActivity and ticks the
 * agreement box. It then checks the engineer the gateway stored and confirms the success dialog.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.login.RegisterActivity;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import org.junit.Test;

import gateway.Store;

public class RegisterTest extends AccountTestCase {

    @Test
    public void registersWithAnSmsCodeAndAnArea() {
        click(loginScreen(), R.id.tv_register);
        RegisterActivity register = waitForScreen(RegisterActivity.class);

        type(register, R.id.et_phone, "13800000003");
        // The field reads back grouped as 3, 4 and 4 digits, so the phone field formats the number
        // as it is typed.
        assertEquals("138 0000 0003", ((HintMoveEditText) register.findViewById(R.id.et_phone)).getText());
        assertTrue(register.findViewById(R.id.tv_get_vcode).isEnabled());
        click(register, R.id.tv_get_vcode);
        assertToast("验证码已发送");
        // The code is read from the gateway store for that phone, so it matches the one just sent.
        type(register, R.id.et_vcode, gw.store().smsCode("13800000003", 11));
        type(register, R.id.et_pwd, "abc12345");

        click(register, R.id.fl_area);
        AreaActivity area = waitForScreen(AreaActivity.class);
        ((TextView) area.findViewById(R.id.et_search)).setText("杭州");
        RecyclerView cities = area.findViewById(R.id.mRecyclerView);
        waitFor("杭州市", () -> cities.getChildCount() == 1);
        cities.getChildAt(0).findViewById(R.id.ll_content).performClick();
        DistrictChosenActivity district = waitForScreen(DistrictChosenActivity.class);
        RecyclerView counties = district.findViewById(R.id.mRecyclerView);
        // Three district rows are expected. The third is picked, and the area text below shows it
        // as 西湖区.
        waitFor("the districts", () -> counties.getChildCount() == 3);
        counties.getChildAt(2).performClick();
        click(district, R.id.tv_sure);
        // Once the district screen confirms, the register screen shows the city and district
        // joined by one space.
        assertEquals("杭州市 西湖区", ((TextView) register.findViewById(R.id.tv_area)).getText().toString());

        click(register, R.id.tv_register);
        // The first register tap is refused with this string until the agreement box is ticked.
        assertToast(register.getString(R.string.register_agreement_check));
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.tv_register);
        // Polled, because the gateway stores the user only after the register request arrives.
        waitFor("the new engineer", () -> gw.store().byAccount("13800000003") != null);
        Store.User u = gw.store().byAccount("13800000003");
        // The picked area's three ids reach the stored user, not only its display text.
        assertEquals(330000, u.provinceId);
        assertEquals(330100, u.cityId);
        assertEquals(330106, u.countyId);
        // Confirming the success dialog finishes the register screen.
        waitForDialog("注册成功").findViewById(R.id.tv_positive).performClick();
        assertTrue(register.isFinishing());
    }
}
