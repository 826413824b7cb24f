// Stand-in for AMap search's com.amap.api.services.help.Inputtips (AMap's search answers from its own
// cloud, which is not here): tips for typed text from the gateway stand-in's place table
// (GET amap/place?keywords=&city=&citylimit=, see PlaceTable).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.PlaceTable;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        PlaceTable.get("place", (json, code) -> {
            List<Tip> tips = new ArrayList<>();
            if (json instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) json).length(); i++) {
                    tips.add(new Tip(((JSONArray) json).optJSONObject(i)));
                }
            }
            if (mListener != null) {
                mListener.onGetInputtips(tips, code);
            }
        }, "keywords", mQuery.mKeyword, "city", mQuery.mCity, "citylimit", mQuery.mCityLimit);
    }
}
