/*
 * Runnable that keeps one LiveRoomActivity$3 instance and, each time it runs, calls that
 * instance's _lambda$onTaskRet$0. lambdaFactory$ returns a new Runnable on every call.
 */
package com.dorvoza.ui.mine.live;

final /* synthetic */ class LiveRoomActivity$3$$Lambda$1 implements Runnable {
  private final LiveRoomActivity$3 taskRet;

  private LiveRoomActivity$3$$Lambda$1(LiveRoomActivity$3 taskRet) {
    this.taskRet = taskRet;
  }

  private static Runnable get$Lambda(LiveRoomActivity$3 taskRet) {
    return new LiveRoomActivity$3$$Lambda$1(taskRet);
  }

  public static Runnable lambdaFactory$(LiveRoomActivity$3 taskRet) {
    return new LiveRoomActivity$3$$Lambda$1(taskRet);
  }

  @Override
  public void run() {
    this.taskRet._lambda$onTaskRet$0();
  }
}
