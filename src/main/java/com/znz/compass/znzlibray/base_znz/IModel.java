package com.znz.compass.znzlibray.base_znz;

/**
 * Marker for the models an Activity or Fragment keeps in its mModel field.
 */
public interface IModel {
}
