// Stand-in for the Gensee live/VOD SDK (com.gensee.doc.OnDocViewEventListener), not the real SDK.
package com.gensee.doc;

import com.gensee.pdu.IGSDocView;

public interface OnDocViewEventListener {
    boolean onDoubleClicked(IGSDocView view);

    boolean onSingleClicked(IGSDocView view);

    boolean onEndHDirection(IGSDocView view, int xSpeed, int ySpeed);
}
