package com.znz.compass.znzlibray.views.advs.bean;

import java.io.Serializable;

/** An advert (e.g. the splash picture): image address and the link it opens. */
public class AdvInfoBean implements Serializable {

    private String img_path = "";
    private String link_path = "";

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }
}
