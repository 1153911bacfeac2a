// Stand-in for the Gensee live/VOD SDK (com.gensee.doc.CtrlMode), not the real SDK.
package com.gensee.doc;

public enum CtrlMode {
    SIGHT
}
