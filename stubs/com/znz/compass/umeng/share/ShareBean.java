// Stand-in for the maker's Umeng share wrapper bean (com.znz.compass.umeng.share.ShareBean), not
// the maker's library: what a share carries.
package com.znz.compass.umeng.share;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String title;
    private String description;
    private String url;
    private String type;
    private String id;
    private int iconRes;
    private byte[] bytes;
    private boolean needPay;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }
}
