/*
 * Holds the logged-in user's account, identity, rating, verification and area fields, saved as a
 * LitePal row and passed between pages through Java serialization. Every string getter returns an
 * empty string in place of null, so callers can call string methods on the result without checks.
 * Numeric fields that were never set read as 0, which is also what an unknown area id or an
 * unverified state looks like. Only a subset of fields have setters, such as jwt, password,
 * avatar, verifyStatus and protocolStatus; the rest are filled when the object is built from the
 * login response or loaded from the database.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录用户：由登录接口的 user 解析而来，存于 LitePal，也作为 Serializable 在页面间传递。
 */
public class UserInfo extends LitePalSupport implements Serializable {
    /**
     * uid has a getter but no setter, so it keeps whatever value the object was created or loaded
     * with.
     */
    private long uid;
    private long bid;
    private String jwt;
    private String username;
    private String password;
    private String account;
    private String name;
    private String phone;
    private String email;
    private String avatar;
    private int star;
    private String starDesc;
    private int score;
    /**
     * 各星级所需分数，不入库
     */
    @Column(ignore = true)
    private List<Integer> scoreList;
    private int verifyStatus;
    private String verifyMsg;
    private int protocolStatus;
    private long eduId;
    private long provinceId;
    private long cityId;
    private long countyId;
    private int countTime;
    private int countSkill;
    private int countArea;
    private int countCustomCert;

    public long getUid() {
        return uid;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public String getJwt() {
        return jwt == null ? "" : jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStar() {
        return star;
    }

    public String getStarDesc() {
        return starDesc == null ? "" : starDesc;
    }

    public int getScore() {
        return score;
    }

    /**
     * When the field is null a fresh empty list is returned on each call, so adding to that list
     * does not change the bean.
     */
    public List<Integer> getScoreList() {
        return scoreList == null ? new ArrayList<Integer>() : scoreList;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyMsg() {
        return verifyMsg == null ? "" : verifyMsg;
    }

    public void setProtocolStatus(int protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    public long getEduId() {
        return eduId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getCountyId() {
        return countyId;
    }

    public int getCountTime() {
        return countTime;
    }

    public int getCountSkill() {
        return countSkill;
    }

    public int getCountArea() {
        return countArea;
    }

    public int getCountCustomCert() {
        return countCustomCert;
    }
}
