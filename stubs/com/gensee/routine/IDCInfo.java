// Stand-in for the Gensee live/VOD SDK (com.gensee.routine.IDCInfo), not the real SDK: a selectable network line (data centre).
package com.gensee.routine;

public class IDCInfo {
    private final String id;
    private final String name;

    public IDCInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
