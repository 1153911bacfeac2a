// Stand-in for the Gensee live/VOD SDK (com.gensee.pdu.IGSDocView), not the real SDK.
package com.gensee.pdu;

public interface IGSDocView {
    void showAdaptView();
}
