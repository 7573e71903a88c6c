/*
 * Activity that shows a title string as its window title and, in a white scrolling view, the title
 * and text strings separated by a blank line; subclasses pick the two resources through their
 * no-argument constructors.
 */
package org.cocos2dx.javascript.ads.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/** A plain screen that shows one title and one text, both string resources. */
abstract class TextScreen extends Activity {

    TextScreen(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    private final int titleRes;
    private final int textRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(titleRes);
        TextView textView = new TextView(this);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(0xFF000000);
        textView.setText(getString(titleRes) + "\n\n" + getString(textRes));
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(0xFFFFFFFF);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
