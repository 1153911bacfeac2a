package com.znz.compass.znzlibray.common;

/**
 * Result of DataManager.openPhotoSelectSingle(Activity, PhotoSingleCallBack, boolean).
 */
public interface PhotoSingleCallBack {
    /** path: local file of the picked image; compress/compressSize: whether and to what size (KB) to compress it. */
    void getPhotos(String path, boolean compress, float compressSize);

    void onFail(String message);
}
