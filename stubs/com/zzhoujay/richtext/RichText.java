// Stand-in for RichText 3.0 (com.zzhoujay.richtext), which Maven Central does not serve.
// Written from the app's callers on Android's Html: renders an HTML string into a TextView.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RichText {

    /** TextViews rendered into since the last recycle(). */
    private static final List<WeakReference<TextView>> bound = new ArrayList<>();

    RichText() {
    }

    /** Creates the folder where rendered content is cached. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Forgets every TextView rendered into; called when their screen goes away. */
    public static void recycle() {
        synchronized (bound) {
            bound.clear();
        }
    }

    static void bind(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        synchronized (bound) {
            bound.add(new WeakReference<>(textView));
        }
    }
}
