// Stand-in for the Gensee live/VOD SDK (com.gensee.callback.IDocCallBack), not the real SDK.
package com.gensee.callback;

import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;

public interface IDocCallBack {
    void onDocJoinConfirm(boolean isRecordData);

    void onDocUploadStatus(int docId, int status);

    void onDocOpened(PduDoc doc);

    void onDocClosed(int docId);

    void onDocGotoPage(int docId, int pageIndex, int step);

    void onDocGotoAnimation(int docId, int pageIndex, int animIndex);

    void onDocPageSize(int width, int height);

    void onDocPageReady(int docId, PduPage page, byte[] pngData);

    void onDocSavedOnServer(int docId, boolean isTrans, boolean isImg);

    void onDocReceiveAnno(int docId, int pageIndex, AbsAnno anno);

    void onDocRemoveAnno(int docId, int pageIndex, long annoId);
}
