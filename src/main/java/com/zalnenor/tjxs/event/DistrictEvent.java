/*
 * Pairs two AreaBean objects, a city and a country, with plain getters and setters and no null
 * handling.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.model.AreaBean;

public class DistrictEvent {
    private AreaBean countryBean;
    private AreaBean cityBean;
    /**
     * The parameters run city first, then country, the reverse of the field order. Swapping the
     * arguments still compiles but mixes the two up.
     */
    public DistrictEvent(AreaBean cityBean,AreaBean countryBean) {
        this.countryBean = countryBean;
        this.cityBean = cityBean;
    }

    public AreaBean getCountryBean() {
        return countryBean;
    }

    public void setCountryBean(AreaBean countryBean) {
        this.countryBean = countryBean;
    }

    public AreaBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(AreaBean cityBean) {
        this.cityBean = cityBean;
    }
}
