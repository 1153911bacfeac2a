// Stand-in for the Gensee live/VOD SDK (com.gensee.common.ServiceType), not the real SDK.
package com.gensee.common;

public enum ServiceType {
    WEBCAST, TRAINING, MEETING
}
