/*
 * Holds an order and its list of appeal content entries, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the order and then the typed list, and the
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.model.OrderDetBean;

import java.util.ArrayList;

public class ComplainOrderResponse implements Parcelable {

    private OrderDetBean order;
    private ArrayList<AppealContentsBean> contents;

    public OrderDetBean getOrder() {
        return order;
    }

    public void setOrder(OrderDetBean order) {
        this.order = order;
    }

    public ArrayList<AppealContentsBean> getContents() {
        // Returns a new empty list that is not stored when contents is null.
        return contents == null ? new ArrayList<AppealContentsBean>() : contents;
    }

    public void setContents(ArrayList<AppealContentsBean> contents) {
        this.contents = contents;
    }





    public ComplainOrderResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order, flags);
        dest.writeTypedList(this.contents);
    }

    protected ComplainOrderResponse(Parcel in) {
        // Reading the order needs OrderDetBean's class loader so the nested Parcelable class can
        // be resolved.
        this.order = in.readParcelable(OrderDetBean.class.getClassLoader());
        this.contents = in.createTypedArrayList(AppealContentsBean.CREATOR);
    }

    public static final Creator<ComplainOrderResponse> CREATOR = new Creator<ComplainOrderResponse>() {
        @Override
        public ComplainOrderResponse createFromParcel(Parcel source) {
            return new ComplainOrderResponse(source);
        }

        @Override
        public ComplainOrderResponse[] newArray(int size) {
            return new ComplainOrderResponse[size];
        }
    };
}
