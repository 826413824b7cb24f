/*
 * Holds one statistic entry: a count, a label, two operation ints, two flags and an icon. A null
 * label and a missing icon are read as empty strings.
 */
package com.zalnenor.tjxs.http.model.response;

public class OrderStatResponse {

    private int count;
    private String label;
    private int operType;
    private int operValue;
    private boolean readonly;
    /**
     * Kept as the whole ImageResponse object, although getIcon exposes only one string taken from
     * it.
     */
    private ImageResponse icon;
    private boolean showCompleteDurationSort ;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public int getOperValue() {
        return operValue;
    }

    public void setOperValue(int operValue) {
        this.operValue = operValue;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public boolean isShowCompleteDurationSort() {
        return showCompleteDurationSort;
    }

    public void setShowCompleteDurationSort(boolean showCompleteDurationSort) {
        this.showCompleteDurationSort = showCompleteDurationSort;
    }

    /**
     * Returns "" when no icon is set, otherwise the result of the icon's getDefaultX. The setter
     * takes an ImageResponse and the getter returns a String, so a getter result cannot be passed
     * back to setIcon.
     */
    public String getIcon() {
        return icon == null ? "" : icon.getDefaultX();
    }

    public void setIcon(ImageResponse icon) {
        this.icon = icon;
    }

}
