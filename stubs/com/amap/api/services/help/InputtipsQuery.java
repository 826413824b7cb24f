// Stand-in for AMap search's com.amap.api.services.help.InputtipsQuery (AMap's search answers from its
// own cloud, which is not here): the typed text and the city to prefer or keep to.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String mKeyword;
    final String mCity;
    boolean mCityLimit;

    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
        mCity = city;
    }

    public void setCityLimit(boolean cityLimit) {
        mCityLimit = cityLimit;
    }
}
