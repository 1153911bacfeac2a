// Stand-in for the Gensee live SDK (com.gensee.room.RtSdk), not the real SDK: no audio, video or
// server. Rooms exist inside this process only (keyed by domain + live id from the join string):
// every RtSdk that joined the same room sees its publish state, public/private chat and shared
// documents. Every call answers with the callbacks the screens wait on, posted to the main thread.
package com.gensee.room;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.IRoomCallBack;
import com.gensee.doc.IDocModule;
import com.gensee.entity.ChatMsg;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.routine.IDCInfo;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance finds or creates a shared Room in a static map during initWithParam, and join adds
 * it to that room's members. Later publish, chat and document calls reach the members by posting
 * to each one's callbacks on the main thread, whereas the SDK relays them through its server.
 */
public class RtSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static final IDCInfo[] IDCS = {new IDCInfo("idc-default", "默认线路"), new IDCInfo("idc-backup", "备用线路")};

    private IRoomCallBack roomCallBack;
    private IChatCallBack chatCallBack;
    private IDocCallBack docCallBack;
    private GSDocViewGx docView;
    private Room room;
    private UserInfo self;
    private boolean joined;
    private String curIdc = IDCS[0].getId();

    /**
     * The url argument is never read here and no server is contacted as in the SDK, so onInit
     * reports only whether the join string is non-empty.
     */
    public void initWithParam(String url, String rtParam, IRoomCallBack callBack) {
        this.roomCallBack = callBack;
        final boolean ok = rtParam != null && !rtParam.isEmpty();
        if (ok) {
            Uri uri = Uri.parse("gensee://room?" + rtParam);
            String key = uri.getQueryParameter("domain") + "/" + uri.getQueryParameter("liveId");
            long userId = 0;
            try {
                userId = Long.parseLong(uri.getQueryParameter("userId"));
            } catch (NumberFormatException ignored) {
            }
            self = new UserInfo(userId, uri.getQueryParameter("nickName"), 0);
            synchronized (ROOMS) {
                room = ROOMS.get(key);
                if (room == null) {
                    room = new Room();
                    ROOMS.put(key, room);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onInit(ok);
                }
            }
        });
    }

    public void join(OnTaskRet ret) {
        if (room == null) {
            answer(ret, false, -1, "not initialised");
            return;
        }
        synchronized (room) {
            if (!room.members.contains(this)) {
                room.members.add(this);
            }
        }
        joined = true;
        answer(ret, true, 0, "");
        final State state = room.state;
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    roomCallBack.onJoin(true);
                    roomCallBack.onRoomJoin(0, self, false);
                    if (state != null) {
                        roomCallBack.onRoomPublish(state);
                    }
                }
            }
        });
        for (RtSdk other : room.others(this)) {
            other.postRoom(new RoomEvent() {
                @Override
                public void fire(IRoomCallBack cb) {
                    cb.onRoomUserJoin(self);
                }
            });
        }
        confirmChat();
        confirmDoc();
    }

    public void leave(boolean endRoom, OnTaskRet ret) {
        if (room != null) {
            synchronized (room) {
                room.members.remove(this);
            }
            for (RtSdk other : room.others(this)) {
                other.postRoom(new RoomEvent() {
                    @Override
                    public void fire(IRoomCallBack cb) {
                        cb.onRoomUserLeave(self);
                    }
                });
            }
        }
        boolean wasJoined = joined;
        joined = false;
        answer(ret, true, 0, "");
        if (wasJoined) {
            postRoom(new RoomEvent() {
                @Override
                public void fire(IRoomCallBack cb) {
                    cb.onRoomLeave(0);
                }
            });
        }
    }

    public void release(OnTaskRet ret) {
        if (joined) {
            leave(false, null);
        }
        answer(ret, true, 0, "");
        post(new Runnable() {
            @Override
            public void run() {
                roomCallBack = null;
                chatCallBack = null;
                docCallBack = null;
                docView = null;
            }
        });
    }

    /** Host call: sets the room's publish state; every member (the caller too) gets onRoomPublish. */
    public void roomPublish(final State state, OnTaskRet ret) {
        if (!joined) {
            answer(ret, false, -1, "not joined");
            return;
        }
        room.state = state;
        answer(ret, true, 0, "");
        for (RtSdk m : room.all()) {
            m.postRoom(new RoomEvent() {
                @Override
                public void fire(IRoomCallBack cb) {
                    cb.onRoomPublish(state);
                }
            });
        }
    }

    /** Host call: no microphone is used; answers success once joined. */
    public void audioOpenMic(OnTaskRet ret) {
        answer(ret, joined, joined ? 0 : -1, joined ? "" : "not joined");
    }

    public void audioCloseMic(OnTaskRet ret) {
        answer(ret, joined, joined ? 0 : -1, joined ? "" : "not joined");
    }

    public IDCInfo[] getIDCs() {
        return IDCS.clone();
    }

    public String getCurIDC() {
        return curIdc;
    }

    public void setIDC(String id, OnTaskRet ret) {
        for (IDCInfo idc : IDCS) {
            if (idc.getId().equals(id)) {
                curIdc = id;
                answer(ret, true, 0, "");
                return;
            }
        }
        answer(ret, false, -1, "unknown line");
    }

    /** Null until joined. */
    public UserInfo getSelfUserInfo() {
        return joined ? self : null;
    }

    // ---- chat ----

    public void setChatCallback(IChatCallBack callBack) {
        this.chatCallBack = callBack;
        if (joined) {
            confirmChat();
        }
    }

    /** Delivered (type 0) to the other members of the room. */
    public void chatWithPublic(ChatMsg msg, OnTaskRet ret) {
        send(msg, ChatMsg.TYPE_PUBLIC, ret);
    }

    /** Delivered (type 2) to the member whose user id is msg.getReceiverId(). */
    public void chatWithPersion(ChatMsg msg, OnTaskRet ret) {
        send(msg, ChatMsg.TYPE_PRIVATE, ret);
    }

    private void send(ChatMsg msg, int type, OnTaskRet ret) {
        if (!joined || msg == null) {
            answer(ret, false, -1, "not joined");
            return;
        }
        final ChatMsg out = new ChatMsg();
        out.setId(msg.getId());
        out.setContent(msg.getContent());
        out.setRichText(msg.getRichText());
        out.setReceiverId(msg.getReceiverId());
        out.setChatMsgType(type);
        out.setSenderId(self.getId());
        out.setSender(self.getName());
        out.setSenderRole(self.getRole());
        answer(ret, true, 0, "");
        for (final RtSdk m : room.others(this)) {
            if (type == ChatMsg.TYPE_PRIVATE && m.self.getId() != msg.getReceiverId()) {
                continue;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (m.chatCallBack != null) {
                        m.chatCallBack.onChatMessage(out);
                    }
                }
            });
        }
    }

    private void confirmChat() {
        post(new Runnable() {
            @Override
            public void run() {
                if (chatCallBack != null) {
                    chatCallBack.onChatJoinConfirm(true);
                    chatCallBack.onChatEnable(true);
                }
            }
        });
    }

    // ---- documents ----

    /** Null before initWithParam. */
    public IDocModule getDocModule() {
        return room == null ? null : room.docs;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        this.docView = view;
        if (room != null) {
            showPage(room.docs.current == null ? null : room.docs.current.getCurPage());
        }
    }

    public void setDocCallback(IDocCallBack callBack) {
        this.docCallBack = callBack;
        if (joined) {
            confirmDoc();
        }
    }

    private void confirmDoc() {
        final PduDoc current = room.docs.current;
        post(new Runnable() {
            @Override
            public void run() {
                if (docCallBack != null) {
                    docCallBack.onDocJoinConfirm(false);
                    if (current != null) {
                        docCallBack.onDocOpened(current);
                    }
                }
            }
        });
    }

    private void showPage(final PduPage page) {
        post(new Runnable() {
            @Override
            public void run() {
                if (docView != null) {
                    docView.showPage(page == null ? null : page.getBitmap());
                }
            }
        });
    }

    // ---- helpers ----

    private interface RoomEvent {
        void fire(IRoomCallBack cb);
    }

    private void postRoom(final RoomEvent e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (roomCallBack != null) {
                    e.fire(roomCallBack);
                }
            }
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    private static void answer(final OnTaskRet ret, final boolean ok, final int code, final String desc) {
        if (ret != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    ret.onTaskRet(ok, code, desc);
                }
            });
        }
    }

    private interface DocEvent {
        void fire(IDocCallBack cb);
    }

    private static final class Room {
        final List<RtSdk> members = new ArrayList<>();
        final DocModule docs = new DocModule(this);
        volatile State state;

        synchronized List<RtSdk> all() {
            return new ArrayList<>(members);
        }

        synchronized List<RtSdk> others(RtSdk me) {
            List<RtSdk> l = new ArrayList<>(members);
            l.remove(me);
            return l;
        }

        void toDocs(final DocEvent e) {
            for (final RtSdk m : all()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (m.docCallBack != null) {
                            e.fire(m.docCallBack);
                        }
                    }
                });
            }
        }
    }

    private static final class DocModule implements IDocModule {
        private final Room room;
        private final List<PduDoc> docs = new ArrayList<>();
        private volatile PduDoc current;
        private int nextId = 1;

        DocModule(Room room) {
            this.room = room;
        }

        @Override
        public PduDoc getCurrentDoc() {
            return current;
        }

        @Override
        public synchronized List<PduDoc> getDocs() {
            return new ArrayList<>(docs);
        }

        @Override
        public boolean gotoPage(final PduPage page, boolean sync, final OnTaskRet ret) {
            PduDoc doc = page == null ? null : find(page.getDocId());
            if (doc == null) {
                answer(ret, false, -1, "no such page");
                return false;
            }
            doc.setCurrentPageIndex(page.getPageIndex());
            current = doc;
            answer(ret, true, 0, "");
            final int docId = doc.getDocId();
            room.toDocs(new DocEvent() {
                @Override
                public void fire(IDocCallBack cb) {
                    cb.onDocGotoPage(docId, page.getPageIndex(), 0);
                    cb.onDocPageReady(docId, page, page.getPngData());
                }
            });
            for (RtSdk m : room.all()) {
                m.showPage(page);
            }
            return true;
        }

        @Override
        public int openDoc(String docName, Bitmap bitmap) {
            final PduDoc doc;
            synchronized (this) {
                String encoded;
                try {
                    encoded = URLEncoder.encode(docName == null ? "" : docName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    encoded = docName;
                }
                doc = new PduDoc(nextId++, encoded);
                doc.getPages().add(new PduPage(doc.getDocId(), 0, bitmap));
                docs.add(doc);
                current = doc;
            }
            room.toDocs(new DocEvent() {
                @Override
                public void fire(IDocCallBack cb) {
                    cb.onDocUploadStatus(doc.getDocId(), 3);
                    cb.onDocOpened(doc);
                }
            });
            return doc.getDocId();
        }

        @Override
        public boolean closeDoc(final int docId) {
            synchronized (this) {
                PduDoc doc = find(docId);
                if (doc == null) {
                    return false;
                }
                docs.remove(doc);
                if (current == doc) {
                    current = docs.isEmpty() ? null : docs.get(docs.size() - 1);
                }
            }
            room.toDocs(new DocEvent() {
                @Override
                public void fire(IDocCallBack cb) {
                    cb.onDocClosed(docId);
                }
            });
            return true;
        }

        private synchronized PduDoc find(int docId) {
            for (PduDoc d : docs) {
                if (d.getDocId() == docId) {
                    return d;
                }
            }
            return null;
        }
    }
}
