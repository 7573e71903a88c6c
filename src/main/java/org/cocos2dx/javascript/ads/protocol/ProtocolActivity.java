/*
 * Gets the user's consent and runtime permissions before the splash screen runs. onCreate checks
 * the stored agreement: if the user has already agreed it goes straight to SplashActivity,
 * otherwise it shows ProtocolDialog with links to the terms and privacy pages. Agreeing in the
 * dialog leads to a permission check and, if needed, a runtime request. Declining or closing the
 * dialog finishes the activity. Each path to SplashActivity also finishes this activity and starts
 * the splash with an explicit intent carrying no action.
 */
package org.cocos2dx.javascript.ads.protocol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovio.qiangpozheng.R;

import org.cocos2dx.javascript.ads.SplashActivity;
import org.cocos2dx.javascript.ads.util.PermissionUtil;
import org.cocos2dx.javascript.ads.util.SharedInfoService;

public class ProtocolActivity extends Activity implements ICloseDlgListener,
    ProtocolDialog.ProtocalDialogCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProtocol();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initProtocol() {
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);
        if (!sharedInfoService.getIsAgreeProtocol()) {
            showProtocol();
        } else {
            enterSplash();
        }
    }

    private void showProtocol() {
        View view = LayoutInflater.from(this).inflate(R.layout.protocol_dialog_content, null);
        ProtocolDialog protocolDialog =
            new ProtocolDialog(this, getString(R.string.users_note), view);
        protocolDialog.setCallback(this);
        protocolDialog.setICloseDlgListener(this);
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.show();

        // agree_tip belongs to the dialog's content, so it is looked up through the dialog after
        // show.
        TextView textView = protocolDialog.findViewById(R.id.agree_tip);
        String content = getResources().getString(R.string.privacy_tips);
        // privacy_tips must contain both bracketed titles: indexOf returns -1 otherwise, and
        // setSpan rejects the negative start. Each title gets a colour span and a click span over
        // the same range.
        int index1 = content.indexOf("《服务协议》");
        int index2 = content.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(content);
        int underLineColor = getResources().getColor(R.color.underLine);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of a title would take on its
        // span, while text inserted before it would not.
        spannableString.setSpan(new ForegroundColorSpan(underLineColor), index1,
            index1 + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(underLineColor), index2,
            index2 + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ProtocolActivity.this, TermsActivity.class);
                startActivity(intent);
            }
        }, index1, index1 + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ProtocolActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, index2, index2 + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the tap flash on the links; LinkMovementMethod is what
        // routes taps to the ClickableSpans.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    private void enterSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    /**
     * The boolean is not read; agreeing always moves on to the permission check.
     */
    @Override
    public void okCallback(boolean value) {
        hanldeRuntimePermission();
    }

    /**
     * Declining or closing the dialog finishes here without reaching SplashActivity.
     */
    @Override
    public void cancelCallback() {
        finish();
    }

    @Override
    public void onCloseDlg() {
        finish();
    }

    /**
     * Example: with one permission denied, verifyPermissions is false, and getDenyPermissions
     * returns that one entry, which alone is requested under code 0; the answer arrives in
     * onRequestPermissionsResult. If verification fails yet no denied permission is reported, the
     * activity just finishes.
     */
    private void hanldeRuntimePermission() {
        if (PermissionUtil.verifyPermissions(ProtocolActivity.this, PermissionUtil.PERMISSIONS)) {
            enterSplash();
        } else {
            String[] denyPermissions =
                PermissionUtil.getDenyPermissions(ProtocolActivity.this, PermissionUtil.PERMISSIONS);
            if (denyPermissions == null || denyPermissions.length == 0) {
                finish();
                return;
            }
            PermissionUtil.requestPermissions(ProtocolActivity.this, denyPermissions, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the request made in hanldeRuntimePermission; the splash screen starts whatever
        // grantResults hold.
        if (requestCode == 0) {
            startActivity(new Intent(ProtocolActivity.this, SplashActivity.class));
        }
        // Finishes for any request code, so this activity does not stay on the back stack.
        finish();
    }
}
