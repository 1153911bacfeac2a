/*
 * Turns a tag click on a ZnzTagView into a call to _lambda$initializeView$13 on the captured
 * MineInfoActivity, handing over the clicked TagBean as given.
 */
package com.dorvoza.ui.mine;

import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.views.ZnzTagView;

final /* synthetic */ class MineInfoActivity$$Lambda$13 implements ZnzTagView.OnTagClickListener {
    private final MineInfoActivity arg$1;

    private MineInfoActivity$$Lambda$13(MineInfoActivity mineInfoActivity) {
        this.arg$1 = mineInfoActivity;
    }

    private static ZnzTagView.OnTagClickListener get$Lambda(MineInfoActivity mineInfoActivity) {
        return new MineInfoActivity$$Lambda$13(mineInfoActivity);
    }

    /**
     * Each call makes a new listener tied to the given activity, so listeners made for different
     * activities send their tag clicks to different targets.
     */
    public static ZnzTagView.OnTagClickListener lambdaFactory$(MineInfoActivity mineInfoActivity) {
        return new MineInfoActivity$$Lambda$13(mineInfoActivity);
    }

    @Override // com.znz.compass.znzlibray.views.ZnzTagView.OnTagClickListener
    public void onTagClick(TagBean tagBean) {
        this.arg$1._lambda$initializeView$13(tagBean);
    }
}
