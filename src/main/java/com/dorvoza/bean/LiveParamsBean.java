/*
 * Holds a flat set of String values for a live session: record start and end times, several
 * tokens, passwords, ids, a number, a domain and the field t. Every field starts as null, and each
 * getter returns exactly what its setter last stored, with no parsing or checks.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class LiveParamsBean extends BaseZnzBean {

    /**
     * Both record times are kept as raw Strings. Nothing here parses them or checks that the start
     * comes before the end, so callers that compare them must do so themselves.
     */
    private String recordStartTime;
    private String recordEndTime;
    private String back_pwd;
    private String back_id;
    /**
     * The three tokens are independent fields, so setting one leaves the others null.
     */
    private String panelistToken;
    private String organizerToken;
    private String attendeeToken;
    private String gensee_id;
    private String number;
    /**
     * Kept under its one-letter name, and getT and setT follow that same name.
     */
    private String t;
    private String domain;
    private String joinPwd;

    public String getRecordStartTime() {
        return recordStartTime;
    }

    public void setRecordStartTime(String recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public String getRecordEndTime() {
        return recordEndTime;
    }

    public void setRecordEndTime(String recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    public String getBack_pwd() {
        return back_pwd;
    }

    public void setBack_pwd(String back_pwd) {
        this.back_pwd = back_pwd;
    }

    public String getBack_id() {
        return back_id;
    }

    public void setBack_id(String back_id) {
        this.back_id = back_id;
    }

    public String getPanelistToken() {
        return panelistToken;
    }

    public void setPanelistToken(String panelistToken) {
        this.panelistToken = panelistToken;
    }

    public String getOrganizerToken() {
        return organizerToken;
    }

    public void setOrganizerToken(String organizerToken) {
        this.organizerToken = organizerToken;
    }

    public String getAttendeeToken() {
        return attendeeToken;
    }

    public void setAttendeeToken(String attendeeToken) {
        this.attendeeToken = attendeeToken;
    }

    public String getGensee_id() {
        return gensee_id;
    }

    public void setGensee_id(String gensee_id) {
        this.gensee_id = gensee_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getJoinPwd() {
        return joinPwd;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }
}
