/*
 * Pairs a PduDoc with a boolean checked flag that starts false; each accessor just stores or
 * returns its own field.
 */
package com.dorvoza.bean;

import com.gensee.pdu.PduDoc;
import com.znz.compass.znzlibray.base.BaseZnzBean;

public class PPTBean extends BaseZnzBean {
    private PduDoc pduDoc;
    private boolean isChecked;

    public PduDoc getPduDoc() {
        return pduDoc;
    }

    public void setPduDoc(PduDoc pduDoc) {
        this.pduDoc = pduDoc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
