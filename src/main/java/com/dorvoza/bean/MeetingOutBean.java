/*
 * Carries three plain strings: a number to dial, a room number and a room password. It does no
 * checks or formatting, so any value set on the client, null included, comes back from the getters
 * unchanged.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

/**
 * Dial-in data of a phone meeting, built on the client.
 */
public class MeetingOutBean extends BaseZnzBean {
    private String phone;
    private String room_number;
    private String room_psd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getRoom_psd() {
        return room_psd;
    }

    public void setRoom_psd(String room_psd) {
        this.room_psd = room_psd;
    }
}
