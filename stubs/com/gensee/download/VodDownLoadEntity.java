// Stand-in for the Gensee VOD SDK (com.gensee.download.VodDownLoadEntity), not the real SDK: one
// entry of the download list (percent 100 = finished).
package com.gensee.download;

public class VodDownLoadEntity {
    private final String downLoadId;
    private final String vodSubject;
    private volatile int nPercent;
    private volatile String localPath;

    VodDownLoadEntity(String downLoadId, String vodSubject) {
        this.downLoadId = downLoadId;
        this.vodSubject = vodSubject;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public String getVodSubject() {
        return vodSubject;
    }

    public int getnPercent() {
        return nPercent;
    }

    void setnPercent(int percent) {
        this.nPercent = percent;
    }

    public String getLocalPath() {
        return localPath;
    }

    void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
