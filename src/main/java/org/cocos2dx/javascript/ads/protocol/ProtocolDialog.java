/*
 * Shows the agreement in the protocol_dialog layout, with the title and the given content view
 * placed in it, and ends in one of three ways. Agree stores the agreement through
 * SharedInfoService, closes the dialog and calls okCallback(true). Disagree closes it and calls
 * cancelCallback without changing the stored answer. The close button closes it and calls the
 * ICloseDlgListener. Both listeners are optional.
 */
package org.cocos2dx.javascript.ads.protocol;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynovio.qiangpozheng.R;

import org.cocos2dx.javascript.ads.util.SharedInfoService;

/**
 * The user agreement dialog: a title, the given content, agree and disagree buttons and a close
 * button. Agreeing stores the agreement before the callback is told.
 */
public class ProtocolDialog extends Dialog {

    public interface ProtocalDialogCallback {
        void okCallback(boolean value);

        void cancelCallback();
    }

    private final String title;
    private final View content;
    private ProtocalDialogCallback callback;
    private ICloseDlgListener closeDlgListener;

    public ProtocolDialog(Context context, String title, View content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public void setCallback(ProtocalDialogCallback callback) {
        this.callback = callback;
    }

    public void setICloseDlgListener(ICloseDlgListener listener) {
        this.closeDlgListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide dialog_title, dialog_content, dialog_agree, dialog_disagree and
        // dialog_close, or the lookups below fail.
        setContentView(R.layout.protocol_dialog);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((FrameLayout) findViewById(R.id.dialog_content)).addView(content, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back key and outside taps do nothing, so one of the three buttons has to end the dialog.
        setCancelable(false);
        findViewById(R.id.dialog_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first so the callback already reads true from getIsAgreeProtocol.
                SharedInfoService.getInstance(getContext()).setIsAgreeProtocol(true);
                dismiss();
                if (callback != null) {
                    callback.okCallback(true);
                }
            }
        });
        findViewById(R.id.dialog_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing leaves any earlier stored agreement as it is.
                dismiss();
                if (callback != null) {
                    callback.cancelCallback();
                }
            }
        });
        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeDlgListener != null) {
                    closeDlgListener.onCloseDlg();
                }
            }
        });
    }
}
