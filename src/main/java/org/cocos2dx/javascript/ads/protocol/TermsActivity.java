package org.cocos2dx.javascript.ads.protocol;

import com.cynovio.qiangpozheng.R;

/** The terms of service, as plain text. */
public class TermsActivity extends TextScreen {
    public TermsActivity() {
        super(R.string.terms_title, R.string.terms_text);
    }
}
