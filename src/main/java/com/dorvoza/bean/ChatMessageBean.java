/*
 * Carries one chat message record: sender, receiver, text, timestamps, message type and flags as
 * Strings, and seven fields typed as Object (coordinates, address, url, filename, length and
 * secret) whose runtime type the class never fixes. Every field has a getter and setter that store
 * and return the value as given, with no conversion between the two groups.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;

public class ChatMessageBean extends BaseZnzBean {
    private String msg;
    private String to_user;
    /**
     * Declared as Object, so lng (and likewise lat, addr, url, filename, msg_length and secret)
     * can hold any type or null; callers need an instanceof test before casting, since a direct
     * cast to the wrong type throws ClassCastException.
     */
    private Object lng;
    /**
     * create_time and m_timestamp are both plain Strings with no parsing here, so comparing or
     * sorting messages by them is a text comparison unless the caller converts them first.
     */
    private String create_time;
    private String head_img;
    private Object secret;
    private String type;
    private Object url;
    private String m_timestamp;
    private String from_user;
    /**
     * is_delete, like chat_type and security, is a String flag rather than a boolean, so tests
     * against it should use equals, because == compares references and can be false for equal
     * text.
     */
    private String is_delete;
    private String chat_type;
    private String security;
    private Object filename;
    private String event_type;
    private String name;
    private Object addr;
    private String msg_id;
    private Object msg_length;
    private Object lat;

    public String getMsg() {
        return msg;
    }

    /**
     * The setter keeps whatever it is given, including null or empty text, and getMsg returns that
     * same reference.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTo_user() {
        return to_user;
    }

    public void setTo_user(String to_user) {
        this.to_user = to_user;
    }

    public Object getLng() {
        return lng;
    }

    public void setLng(Object lng) {
        this.lng = lng;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public Object getSecret() {
        return secret;
    }

    public void setSecret(Object secret) {
        this.secret = secret;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public String getM_timestamp() {
        return m_timestamp;
    }

    public void setM_timestamp(String m_timestamp) {
        this.m_timestamp = m_timestamp;
    }

    public String getFrom_user() {
        return from_user;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getChat_type() {
        return chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public Object getFilename() {
        return filename;
    }

    public void setFilename(Object filename) {
        this.filename = filename;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getAddr() {
        return addr;
    }

    public void setAddr(Object addr) {
        this.addr = addr;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public Object getMsg_length() {
        return msg_length;
    }

    public void setMsg_length(Object msg_length) {
        this.msg_length = msg_length;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }
}
