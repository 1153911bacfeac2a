// Stand-in for the Gensee live/VOD SDK (com.gensee.routine.State), not the real SDK: publish/record state of a room.
package com.gensee.routine;

public enum State {
    S_NONE, S_RUNNING, S_STOPPED
}
