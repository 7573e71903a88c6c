package org.cocos2dx.javascript.ads.protocol;

/** Told when the user closes the agreement dialog without answering it. */
public interface ICloseDlgListener {
    void onCloseDlg();
}
