package unnamed;

import cn.ralrotra.client3350328.view.ActionView;

/**
 * Holds a string key and its value in two public, mutable fields.
 */
public final class ActionTextPair {
    public ActionTextPair(ActionView paramActionView, String paramString1, String paramString2) {
        this.key = paramString1;
        this.value = paramString2;
    }

    public String key;
    public String value;
}
