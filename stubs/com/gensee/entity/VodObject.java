// Stand-in for the Gensee live/VOD SDK (com.gensee.entity.VodObject), not the real SDK: a recording's details.
package com.gensee.entity;

public class VodObject {
    private final String vodId;
    private final String subject;

    public VodObject(String vodId, String subject) {
        this.vodId = vodId;
        this.subject = subject;
    }

    public String getVodId() {
        return vodId;
    }

    public String getSubject() {
        return subject;
    }
}
