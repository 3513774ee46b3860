// Stand-in for androidx.emoji2's spannable wrapper (outside code).
package androidx.emoji2.text;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class UnprecomputeTextOnModificationSpannable extends SpannableStringBuilder {
    public UnprecomputeTextOnModificationSpannable(Spannable spannable) {
        super(spannable);
    }
}
