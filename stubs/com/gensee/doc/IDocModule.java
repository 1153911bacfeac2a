// Stand-in for the Gensee live/VOD SDK (com.gensee.doc.IDocModule), not the real SDK: the room's shared documents.
package com.gensee.doc;

import android.graphics.Bitmap;

import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.taskret.OnTaskRet;

import java.util.List;

public interface IDocModule {
    /** Null until a document is open. */
    PduDoc getCurrentDoc();

    List<PduDoc> getDocs();

    /** Makes the page (and its document) current; answers ret, then onDocGotoPage and onDocPageReady. */
    boolean gotoPage(PduPage page, boolean sync, OnTaskRet ret);

    /** Opens an image as a one-page document, makes it current and fires onDocOpened; returns its id. */
    int openDoc(String docName, Bitmap bitmap);

    /** Closes a document and fires onDocClosed. */
    boolean closeDoc(int docId);
}
