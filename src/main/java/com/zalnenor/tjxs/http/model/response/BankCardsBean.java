/*
 * Describes one bound bank card by id, account, short name, card type and two images. Most string
 * getters and both image getters substitute empty values for null, so display code can read them
 * without null checks.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 一张已绑定的银行卡
 */
public class BankCardsBean {

    private long id;
    private String account;
    private String shortName;
    private String cardTypeName;
    private ImageResponse bind;
    private ImageResponse icon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Unlike the other text getters, this one returns the stored value as is, so it can be null.
     */
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCardTypeName() {
        return cardTypeName == null ? "" : cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    /**
     * 卡片背景图，never null.
     */
    public ImageResponse getBind() {
        // When bind is null, each call builds a new ImageResponse whose getDefaultX returns "", so
        // callers get an empty image address instead of null.
        return bind == null ? new ImageResponse() : bind;
    }

    public void setBind(ImageResponse bind) {
        this.bind = bind;
    }

    /**
     * 银行图标，never null.
     */
    public ImageResponse getIcon() {
        return icon == null ? new ImageResponse() : icon;
    }

    public void setIcon(ImageResponse icon) {
        this.icon = icon;
    }
}
