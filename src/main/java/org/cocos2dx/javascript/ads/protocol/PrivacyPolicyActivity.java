package org.cocos2dx.javascript.ads.protocol;

import com.cynovio.qiangpozheng.R;

/** The privacy policy, as plain text. */
public class PrivacyPolicyActivity extends TextScreen {
    public PrivacyPolicyActivity() {
        super(R.string.privacy_title, R.string.privacy_text);
    }
}
