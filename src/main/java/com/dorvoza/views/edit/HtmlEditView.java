package com.dorvoza.views.edit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Html;
import android.util.AttributeSet;

/**
 * An EditText that can be filled from HTML (text plus inserted images shown as their markup).
 */
public class HtmlEditView extends AppCompatEditText {

    public HtmlEditView(Context context) {
        super(context);
    }

    public HtmlEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param html       the content
     * @param parseHtml  true renders the markup as styled text; false keeps it as plain text
     */
    public void setHtmlFromString(String html, boolean parseHtml) {
        setText(parseHtml ? Html.fromHtml(html == null ? "" : html) : html);
        setSelection(length());
    }
}
