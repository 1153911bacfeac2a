package com.znz.compass.znzlibray.base;

import java.io.Serializable;

/**
 * Superclass of the app's beans; they travel in Bundles (Serializable) and through fastjson.
 */
public class BaseZnzBean implements Serializable {
    public BaseZnzBean() {
    }
}
