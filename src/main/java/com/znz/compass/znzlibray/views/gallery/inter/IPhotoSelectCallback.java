package com.znz.compass.znzlibray.views.gallery.inter;

import java.util.List;

/** Result of a photo pick (DataManager.openPhotoSelectSingle): local file paths of the chosen photos. */
public interface IPhotoSelectCallback {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
