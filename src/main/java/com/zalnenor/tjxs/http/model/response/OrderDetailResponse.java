/*
 * Wraps a single order object so it can be passed between Android components as a Parcelable.
 * writeToParcel writes only the order, and the Parcel constructor reads it back with
 * OrderDetBean's class loader, so both sides must change together if a field is added.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.model.OrderDetBean;

public class OrderDetailResponse implements Parcelable {

    private OrderDetBean order;

    public OrderDetBean getOrder() {
        // May return null, since no default order object is created.
        return order;
    }

    public void setOrder(OrderDetBean order) {
        this.order = order;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order, flags);
    }

    public OrderDetailResponse() {
    }

    protected OrderDetailResponse(Parcel in) {
        this.order = in.readParcelable(OrderDetBean.class.getClassLoader());
    }

    public static final Creator<OrderDetailResponse> CREATOR = new Creator<OrderDetailResponse>() {
        @Override
        public OrderDetailResponse createFromParcel(Parcel source) {
            return new OrderDetailResponse(source);
        }

        @Override
        public OrderDetailResponse[] newArray(int size) {
            return new OrderDetailResponse[size];
        }
    };
}
