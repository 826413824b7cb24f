/*
 * Renders one downloadable file as a list row with a type icon and the file name, and hands the
 * row body and the share area to holder.setOnClickListener. convert gets the icon from
 * getImageRes, which maps the entry's file-type enum to a drawable. The injectable no-argument
 * constructor lets the dependency-injection graph create instances.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.DownloadCenterDataBean;

import javax.inject.Inject;

public class TrainDownLoadView2 extends BaseRViewItem<DownloadCenterDataBean> {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.fl_share)
    FrameLayout fl_share;

    /**
     * The matching factory calls this constructor directly, so an instance holds nothing beyond
     * the views bound from its row layout.
     */
    @Inject
    public TrainDownLoadView2() {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_train_download;
    }

    @Override
    public void convert(RViewHolder holder, DownloadCenterDataBean entity, int position, int itemSize) {
        iv_image.setImageResource(getImageRes(entity.getFileType()));
        tv_content.setText(entity.getName());
        holder.setOnClickListener(ll_content);
        holder.setOnClickListener(fl_share);

    }

    /**
     * Starts from the generic icon, so any type without a case here falls back to download_other.
     * AVI, MP4 and MOV share the video icon. A null type makes the enum switch throw
     * NullPointerException.
     */
    private int getImageRes(DownloadCenterDataBean.TYPE type){
        int imageid = R.drawable.download_other;
        switch (type){
            case PDF:
                imageid = R.drawable.download_pdf;
                break;
            case DOC:
                imageid = R.drawable.download_doc;
                break;
            case TXT:
                imageid = R.drawable.download_txt;
                break;
            case AVI:
            case MP4:
            case MOV:
                imageid = R.drawable.download_mp4;
                break;
            case JPG:
                imageid = R.drawable.download_jpg;
                break;
            case MP3:
                imageid = R.drawable.download_mp3;
                break;
            case PPTV:
                imageid = R.drawable.download_pptv;
                break;
            case XLSX:
                imageid = R.drawable.download_xlsx;
                break;
            case ZIP:
                imageid = R.drawable.download_zip;
                break;
        }
        return imageid;
    }

}
