/*
 * Carries four pairs of text values, a viewed state and a time for each of the registration,
 * investment-research, meeting and circle agreements, through plain getters and setters that store
 * and return the given reference.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class AgreementStatusBean extends BaseZnzBean {
    /**
     * 注册协议查看状态
     */
    private String register_state;
    /**
     * 投研协议查看状态
     */
    private String dis_state;
    /**
     * 投研协议查看状态时间
     */
    private String dis_time;
    /**
     * 会议协议查看状态
     */
    private String play_state;
    /**
     * 注册协议查看状态时间
     */
    private String register_time;
    /**
     * 会议协议查看状态时间
     */
    private String play_time;
    /**
     * 圈协议查看状态
     */
    private String circle_state;
    /**
     * 圈协议查看状态时间
     */
    private String circle_time;

    /**
     * Each state setter changes only its own field, and the paired time field keeps its previous
     * value, so marking an agreement as viewed and recording when are two separate calls.
     */
    public String getRegister_state() {
        return register_state;
    }

    /**
     * No validation or trimming happens here: null, empty or any other text is stored as given and
     * returned unchanged by the matching getter.
     */
    public void setRegister_state(String register_state) {
        this.register_state = register_state;
    }

    public String getDis_state() {
        return dis_state;
    }

    public void setDis_state(String dis_state) {
        this.dis_state = dis_state;
    }

    public String getDis_time() {
        return dis_time;
    }

    public void setDis_time(String dis_time) {
        this.dis_time = dis_time;
    }

    public String getPlay_state() {
        return play_state;
    }

    public void setPlay_state(String play_state) {
        this.play_state = play_state;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getCircle_state() {
        return circle_state;
    }

    public void setCircle_state(String circle_state) {
        this.circle_state = circle_state;
    }

    public String getCircle_time() {
        return circle_time;
    }

    public void setCircle_time(String circle_time) {
        this.circle_time = circle_time;
    }
}
