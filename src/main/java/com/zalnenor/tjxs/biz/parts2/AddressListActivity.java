/*
 * Lists the saved addresses in a RecyclerView loaded through the injected presenter, and lets the
 * user mark one row as chosen. On the back key or back button, the chosen AddressParam itself is
 * posted on the event bus. A child click opens AddOrEditAddressActivity to edit that row, and the
 * top-right action opens it in add mode, limited to 10 addresses. Each AddressOpSuccessEvent from
 * that screen triggers a full reload.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts2.adapter.AddressListItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.AddressOpSuccessEvent;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AddressListContract;
import com.zalnenor.tjxs.presenter.impl.AddressListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity implements AddressListContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Inject
    AddressListPresenterImpl mAddressListPresenter;

    private RVAdapter<AddressParam> mAdapter;
    /**
     * Id of the address to preselect, read from the "id" extra; 0 means no preselection.
     */
    private long choosenId;

    /**
     * Preselects the address with this id. The "icon" extra is not set here, so isChoose falls
     * back to true.
     */
    public static void start(Activity activity, long id){
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }
    /**
     * Stores isChoose under the "icon" key. No "id" extra is set, so choosenId stays 0.
     */
    public static void start(Activity activity, boolean isChoose){
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("icon",isChoose);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mAddressListPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        tvTopTitle.setText(R.string.addr_list_title);
        tvTopRight.setText(R.string.addr_list_top_right);
        choosenId = getIntent().getLongExtra("id",0);
        // Defaults to true when the extra is missing, for example when started through the id
        // overload.
        boolean isChoose = getIntent().getBooleanExtra("icon",true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<AddressParam>(new AddressListItem(this,isChoose));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // A tap moves the single choice to that row. notifyDataSetChanged then redraws
                // every row so the old choice is cleared as well.
                mAdapter.setSingleChosenPosition(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                // Opens the editor with this row's AddressParam. Any change comes back through
                // onAddressChangeEvent, which reloads the list.
                AddOrEditAddressActivity.start(AddressListActivity.this,mAdapter.getDatas().get(position));
            }
        });

        setTargetView(mRecyclerView);
        showLoadingDialog();
        mAddressListPresenter.getAddressList();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAddressListPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // -1 means nothing is chosen. Otherwise the chosen row is posted before normal back
        // handling finishes the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK && mAdapter.getSingleChosenPosition()!=-1){
            TjxsLib.eventPost(mAdapter.getDatas().get(mAdapter.getSingleChosenPosition()));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The network-error view is shown only for a network error on this one URL. The toast
        // appears for every error.
        if("order/part/apply/address".equals(e.getUrl()) && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR){
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                if(mAdapter.getSingleChosenPosition()!=-1){
                    TjxsLib.eventPost(mAdapter.getDatas().get(mAdapter.getSingleChosenPosition()));
                }
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // The count comes from the currently loaded list, so 10 loaded rows block adding
                // an eleventh.
                if(mAdapter.getDatas().size() >= 10){
                    TjxsLib.showToast("最多保存10个地址");
                }else{
                    // A null param puts the editor in add mode.
                    AddOrEditAddressActivity.start(this,null);
                }
                break;
        }
    }

    @Override
    public void setRecyclerData(List<AddressParam> list) {
        dismissLoadingDialog();
        if(list==null ||list.size()==0){
            mAdapter.setSingleChosenPosition(-1);
            mAdapter.setDatas(new ArrayList<AddressParam>());
            showEmptyError();
        }else{
            showContent();
            if(choosenId!=0){
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getId() == choosenId){
                        // There is no break, so if ids repeated the last match would win.
                        mAdapter.setSingleChosenPosition(i);
                    }
                }
            }
            // The selection is set before the data so the first draw already marks the chosen row.
            mAdapter.setDatas(list);
        }
    }

    @Subscribe
    public void onAddressChangeEvent(AddressOpSuccessEvent event) {
        showLoadingDialog();
        mAddressListPresenter.getAddressList();
    }
}
