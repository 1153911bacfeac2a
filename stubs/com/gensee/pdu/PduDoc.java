// Stand-in for the Gensee live/VOD SDK (com.gensee.pdu.PduDoc), not the real SDK: a shared document (its name URL-encoded,
// pages 0-based).
package com.gensee.pdu;

import java.util.ArrayList;
import java.util.List;

public class PduDoc {
    private final int docId;
    private final String docName;
    private final List<PduPage> pages = new ArrayList<>();
    private int currentPageIndex;

    public PduDoc(int docId, String docName) {
        this.docId = docId;
        this.docName = docName;
    }

    public int getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public List<PduPage> getPages() {
        return pages;
    }

    public int getPageCount() {
        return pages.size();
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int index) {
        this.currentPageIndex = index;
    }

    public PduPage getCurPage() {
        return page(currentPageIndex);
    }

    /** Null on the first page. */
    public PduPage getPrePage() {
        return page(currentPageIndex - 1);
    }

    /** Null on the last page. */
    public PduPage getNextPage() {
        return page(currentPageIndex + 1);
    }

    private PduPage page(int i) {
        return i >= 0 && i < pages.size() ? pages.get(i) : null;
    }
}
