// Stand-in for RichText 3.0's RichTextConfig (com.zzhoujay.richtext), which Maven Central does not
// serve: holds one HTML source until it is rendered into a TextView.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Parses the HTML and shows it, links clickable, in the TextView. */
        public RichText into(TextView textView) {
            String html = source == null ? "" : source;
            CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(html);
            RichText.bind(textView, text);
            return new RichText();
        }
    }
}
