// Stand-in for ReadMoreTextView (com.github.colourmoon:readmore-textview, not served here): a
// plain text view that shows its whole text and keeps the "read more" / "read less" labels.
package com.colormoon.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {
    private String collapsedText = "Read More";
    private String expandedText = "Read Less";

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The label of the link that expands the text. */
    public void setCollapsedText(String collapsedText) {
        this.collapsedText = collapsedText;
    }

    /** The label of the link that collapses the text. */
    public void setExpandedText(String expandedText) {
        this.expandedText = expandedText;
    }
}
