/*
 * Collects a name and a quantity for a new part, then saves it as a PartBean tied to the order,
 * the three category ids and the current user, and posts a refresh event before leaving. start
 * packs the four ids into the Intent, and initEventAndData reads them back, using 0 when one is
 * absent, and wires two text watchers. onViewClicked checks the input and saves. The shared field
 * count is written both by the quantity watcher and by the plus and minus buttons, which set it by
 * writing into etCount.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.PartBoxRefreshEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class CreatePartActivity extends BaseActivity {


    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_count)
    TextView tvNameCount;
    @BindView(R.id.et_count)
    EditText etCount;

    private long majorId;
    private long minorId;
    private long categoryId;
    private long orderNo;
    /**
     * Upper bound on the name length, used both as the emoji filter length and as the second
     * number of the counter shown in tvNameCount.
     */
    private int maxNameLength = 30;
    /**
     * Quantity that will be saved; it is 0 while the quantity field is empty, and that value
     * blocks saving.
     */
    private int count = 1;


    public static void start(Activity activity, long orderNo,long majorId,long minorId,long categoryId){
        Intent intent = new Intent(activity, CreatePartActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("majorId", majorId);
        intent.putExtra("minorId", minorId);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_create_part;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.cp_top_title);
        majorId = getIntent().getLongExtra("majorId", 0);
        minorId = getIntent().getLongExtra("minorId", 0);
        categoryId = getIntent().getLongExtra("categoryId", 0);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        ViewUtil.setLeftIcon(this, tvTopBack, R.drawable.cp_close_icon, 0);
        ViewUtil.filterEmoji(etName, maxNameLength);
        // Limits the quantity field to 3 characters, which matches the 999 ceiling kept by the
        // plus button.
        ViewUtil.filterEmoji(etCount,3);
        // Starts the counter at 0 against maxNameLength before any text is typed.
        tvNameCount.setText(getString(R.string.cp_divider, 0, maxNameLength));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0){
                    tvNameCount.setText(getString(R.string.cp_divider,0, maxNameLength));
                }else {
                    tvNameCount.setText(getString(R.string.cp_divider,s.length(), maxNameLength));
                }
            }
        });

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed value of zero or less, such as "0" or "00", is cleared; clearing fires
                // this watcher again with empty text, which then sets count to 0.
                if (s.length() > 0 && Integer.valueOf(s.toString()) <= 0){
                    s.clear();
                }
                if (s.length() > 0){
                    count = Integer.valueOf(s.toString());
                }else {
                    count = 0;
                }
            }
        });
    }


    @OnClick({R.id.tv_top_back, R.id.tv_plus,R.id.tv_minus,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plus:
                // Stepping up stops at 999, the largest value the 3-character field can hold.
                if (count != 999){
                    count += 1;
                    etCount.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_minus:
                // Minus does nothing at 1, so stepping down from 2 gives 1 and a further tap
                // leaves it there.
                if (count != 1){
                    count -= 1;
                    etCount.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_sure:
                // The check trims spaces so a name of only spaces is rejected, but the name saved
                // below keeps its spaces.
                if (TextUtils.isEmpty(etName.getText().toString().trim())){
                    TjxsLib.showToast("请输入配件名称");
                    return;
                }
                // count is 0 when the quantity field was left empty or was cleared by the watcher.
                if (count == 0){
                    TjxsLib.showToast("配件数量必须大于0， 请输入");
                    return;
                }
                PartBean partBean = new PartBean();
                partBean.setOrderNo(orderNo);
                partBean.setUid(UserMgr.getInstance().getUser().getUid());
                partBean.setName(etName.getText().toString());
                partBean.setCount(count);
                partBean.setMajorId(majorId);
                partBean.setMinorId(minorId);
                partBean.setCtime(System.currentTimeMillis());
                partBean.setCategoryId(categoryId);
                // Saves through PartDao, then posts PartBoxRefreshEvent so that listeners reload
                // the parts basket before this screen closes.
                PartDao.getInstance().savePart(partBean,1,1);
                TjxsLib.eventPost(new PartBoxRefreshEvent());//刷新配件篮子
                doCommonBack();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }
}
