/*
 * Exercises the improve-data screen opened from my info. improveData waits for tv_address to get
 * text before returning the screen. One test walks the leave check: the cancel dialog lists what
 * is missing, and each missing part is then filled through its chooser screen, with the Store
 * record checked after each step. Other tests save email and phone, choose a home address from
 * city and district lists, and add a custom certificate with a picked photo.
 */
package com.zalnenor.tjxs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.biz.mine.setting.CertListActivity;
import com.zalnenor.tjxs.biz.mine.setting.CertificateChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictActivity;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.EducationChosenActivity;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataActivity;
import com.zalnenor.tjxs.biz.mine.setting.ImproveDataInputActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyCertListActivity;
import com.zalnenor.tjxs.biz.mine.setting.SkillRangeActivity;
import com.zalnenor.tjxs.biz.mine.setting.TimeRangeActivity;

import org.junit.Test;

import gateway.Store;

public class ImproveDataTest extends MineTestCase {

    private ImproveDataActivity improveData(String account) {
        ImproveDataActivity screen = fromMyInfo(account, R.id.fl_improve_data, ImproveDataActivity.class);
        waitFor("the profile", () -> text(screen, R.id.tv_address).length() > 0);
        return screen;
    }

    @Test
    public void cannotBeLeftUntilEducationTimesSkillsAndDistrictsAreFilled() {
        ImproveDataActivity data = improveData("13800000002");
        Store.User user = gw.store().byAccount("13800000002");
        // With service time, skills and districts empty, cancel shows the 资料未填写完整 dialog, which
        // numbers those three in that order, and the screen stays open. Education is not in the
        // list, and the screen shows 专科 for it.
        press(data, R.id.tv_cancel);
        assertEquals("1、" + data.getString(R.string.improve_work_time)
                        + "\n2、" + data.getString(R.string.improve_skill) + "\n3、" + data.getString(R.string.improve_distinct),
                ((TextView) dialog("资料未填写完整").findViewById(R.id.tv_content)).getText().toString());
        assertFalse(data.isFinishing());

        assertEquals("专科", text(data, R.id.tv_education));
        press(data, R.id.fl_edu);
        tap(waitForScreen(EducationChosenActivity.class), "本科");
        waitFor("the education", () -> "本科".equals(text(data, R.id.tv_education)));
        // Choosing 本科 changes the label and sets eduId to 7 on the Store record.
        assertEquals(7, user.eduId);

        press(data, R.id.fl_work_time);
        TimeRangeActivity times = waitForScreen(TimeRangeActivity.class);
        tap(times, "工作日 13:00-18:00");
        // The chosen slot is confirmed with the top-right button. Afterwards the count label reads
        // 已选择 and countTime is 1.
        press(times, R.id.ll_top_right);
        waitFor("the service time", () -> "已选择".equals(text(data, R.id.tv_work_time_count)));
        assertEquals(1, user.countTime);

        press(data, R.id.fl_skill);
        SkillRangeActivity skills = waitForScreen(SkillRangeActivity.class);
        // The search for the skill text is limited to the rv_right view.
        tap(skills.findViewById(R.id.rv_right), "清洗保养");
        press(skills, R.id.ll_top_right);
        waitFor("the skills", () -> "已选择".equals(text(data, R.id.tv_skill_count)));
        assertEquals(1, user.countSkill);

        press(data, R.id.fl_district);
        DistrictActivity districts = waitForScreen(DistrictActivity.class);
        // Waits for 东城区 to be listed before confirming empty, so the 区域范围-不能为空 refusal comes with
        // the list loaded. The chooser stays open after the refusal.
        waitFor("the districts", () -> find(districts.findViewById(R.id.rv_distinct), "东城区") != null);
        press(districts, R.id.ll_top_right);
        assertToast("区域范围-不能为空");
        assertFalse(districts.isFinishing());
        tap(districts.findViewById(R.id.rv_distinct), "东城区");
        press(districts, R.id.ll_top_right);
        waitFor("the districts", () -> "已选择".equals(text(data, R.id.tv_distinct_count)));
        assertEquals(1, user.countArea);
        // The saved tree nests the chosen district two children deep under the second engAreas
        // entry, and 110101 is the id expected there for 东城区.
        assertEquals(110101, gw.store().list("engAreas").get(1).getAsJsonObject().getAsJsonArray("children").get(0)
                .getAsJsonObject().getAsJsonArray("children").get(0).getAsJsonObject().get("id").getAsInt());

        // With all three filled, cancel now finishes the screen instead of showing the dialog.
        press(data, R.id.tv_cancel);
        assertTrue(data.isFinishing());
    }

    @Test
    public void emailAndPhoneAreSaved() {
        ImproveDataActivity data = improveData("13800000001");
        press(data, R.id.et_email);
        // Both et_email and et_tel open ImproveDataInputActivity. The test types into etMail after
        // the first and into et_tel after the second.
        ImproveDataInputActivity email = waitForScreen(ImproveDataInputActivity.class);
        type(email, R.id.etMail, "zw@example.cn");
        press(email, R.id.ll_top_right);
        waitFor("the email", () -> "zw@example.cn".equals(text(data, R.id.et_email)));

        press(data, R.id.et_tel);
        ImproveDataInputActivity phone = waitForScreen(ImproveDataInputActivity.class);
        type(phone, R.id.et_tel, "13912345678");
        press(phone, R.id.ll_top_right);
        waitFor("the phone", () -> "13912345678".equals(text(data, R.id.et_tel)));
        // Only the email is checked in the Store record; the phone is checked on screen only.
        assertEquals("zw@example.cn", gw.store().byAccount("13800000001").email);
    }

    @Test
    public void homeAddressIsChosenFromTheCityList() {
        ImproveDataActivity data = improveData("13800000002");
        // The seed gives 13800000002 the address 深圳市/南山区. Choosing 杭州市, then 西湖区, then tv_sure
        // replaces it, and the record's province, city and county ids become 330000, 330100 and
        // 330106.
        assertEquals("深圳市/南山区", text(data, R.id.tv_address));
        press(data, R.id.fl_address);
        tap(waitForScreen(AreaActivity.class), "杭州市");
        DistrictChosenActivity county = waitForScreen(DistrictChosenActivity.class);
        tap(county, "西湖区");
        press(county, R.id.tv_sure);
        waitFor("the address", () -> "杭州市/西湖区".equals(text(data, R.id.tv_address)));
        Store.User user = gw.store().byAccount("13800000002");
        assertEquals(330000, user.provinceId);
        assertEquals(330100, user.cityId);
        assertEquals(330106, user.countyId);
    }

    @Test
    public void customCertificateIsAddedWithAPhoto() throws Exception {
        ImproveDataActivity data = improveData("13800000001");
        press(data, R.id.fl_cert);
        // The path to a custom certificate is the certificate list, its top-right add, the
        // chooser, a type taken from CertListActivity, a photo from pickImage, then tv_sure.
        MyCertListActivity certs = waitForScreen(MyCertListActivity.class);
        press(certs, R.id.ll_top_right);
        CertificateChosenActivity cert = waitForScreen(CertificateChosenActivity.class);
        press(cert, R.id.fl_edu);
        tap(waitForScreen(CertListActivity.class), "低压电工作业证");
        waitFor("the chosen certificate", () -> "低压电工作业证".equals(text(cert, R.id.tv_certificate)));
        press(cert, R.id.ll_add);
        pickImage(cert);
        press(cert, R.id.tv_sure);
        assertToast("添加证书成功");

        // After the add, the certificate list that is still open shows the new entry, and the
        // improve-data count reads 1.
        waitFor("the certificate listed", () -> find(certs.getWindow().getDecorView(), "低压电工作业证") != null);
        waitFor("the certificate count", () -> "1".equals(text(data, R.id.tv_certificate)));
        JsonElement saved = gw.store().list("customCerts").get(0).getAsJsonObject().getAsJsonArray("attach").get(0);
        // The photo is stored under files/certificate/1001/ on the base URL, and 1001 is the uid
        // of account 13800000001.
        assertTrue(saved.getAsString().startsWith(gw.baseUrl() + "files/certificate/1001/"));
    }
}
