/*
 * Renders the city picker list in two row kinds: plain city rows and hot-city rows laid out as
 * tags. The item's view type decides the row kind. City rows only register their content view with
 * the holder's click handling. Taps on hot-city tags are resolved here through onHotCityClick. The
 * mFrom value decides whether a tag tap returns the city to the previous page or opens the
 * district step, so setFrom must run before the user can tap.
 */
package com.zalnenor.tjxs.biz.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.biz.mine.setting.DistrictChosenActivity;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.event.SelectAreaEvent;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.model.AreaHotBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 城市选择（类型 1：城市，2：热门城市）；热门城市的点击在此处理，与页面的城市行一致
 */
public class AreaAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_CITY = 1;
    public final static int TYPE_HOT = 2;

    private Activity mActivity;
    private UserInfo mUserInfo;
    /**
     * Set through setFrom. 0 is also the default if setFrom is never called; it posts the chosen
     * city and closes the page. Any other value is passed on to DistrictChosenActivity unchanged.
     */
    private int mFrom;

    /**
     * The activity is kept so that hot-city taps can finish it or start the next page from it.
     * userInfo is only forwarded to DistrictChosenActivity.
     */
    public AreaAdapter(Activity activity, List<BaseRecyclerData> items, UserInfo userInfo) {
        super(activity, items);
        this.mActivity = activity;
        this.mUserInfo = userInfo;
    }

    public void setFrom(int from) {
        this.mFrom = from;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_CITY:
                CityViewHolder cityHolder = new CityViewHolder(getItemView(R.layout.item_area_city, parent), this);
                // Hot rows register nothing at this point, because their taps are handled per tag
                // in onBind.
                cityHolder.setOnClickListener(cityHolder.ll_content);
                holder = cityHolder;
                break;
            case TYPE_HOT:
                holder = new HotViewHolder(getItemView(R.layout.item_area_hot, parent), this);
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_CITY:
                ((CityViewHolder) holder).tv_name.setText(((AreaBean) items.get(position).getData()).getName());
                break;
            case TYPE_HOT:
                // Both anonymous classes below capture this list, so a tapped tag's position
                // indexes the same list that produced the tag.
                final List<AreaBean> hots = ((AreaHotBean) items.get(position).getData()).getAreaBeans();
                TagFlowLayout flowLayout = ((HotViewHolder) holder).tfl_hot;
                // A new TagAdapter is set on every bind, which replaces whatever tags a recycled
                // holder showed before.
                flowLayout.setAdapter(new TagAdapter<AreaBean>(hots) {
                    @Override
                    public View getView(FlowLayout parent, int position, AreaBean areaBean) {
                        // Inflated against the flow layout without attaching, because the returned
                        // view is handed back to TagFlowLayout to place.
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_area_hot_city, parent, false);
                        tv.setText(areaBean.getName());
                        return tv;
                    }
                });
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        onHotCityClick(hots.get(position));
                        // Returning true reports the tap as handled.
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * With mFrom 0, the city is posted as a SelectAreaEvent and the picker closes. With mFrom 2,
     * for example, the district page opens with 2, the city and mUserInfo.
     */
    private void onHotCityClick(AreaBean areaBean) {
        if (mFrom == 0) {
            TjxsLib.eventPost(new SelectAreaEvent(areaBean));
            mActivity.finish();
            // Runs after finish, so the exit transition applies to the closing page.
            BaseActivity.outOverridePendingTransition(mActivity);
        } else {
            DistrictChosenActivity.start(mActivity, mFrom, areaBean, mUserInfo);
        }
    }

    class CityViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public CityViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class HotViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tfl_hot)
        TagFlowLayout tfl_hot;

        public HotViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
