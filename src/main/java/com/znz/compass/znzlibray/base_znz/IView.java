package com.znz.compass.znzlibray.base_znz;

/**
 * The screen a model reports its loading feedback to (BaseModel.request with a mode).
 */
public interface IView {
    /** Modal progress dialog (request mode 2). */
    void showPd();

    void hidePd();

    /** Page-level loading view (request mode 3). */
    void showLoding();

    void hideLoding();
}
