/*
 * Plain holder for one key string and its value string.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ActionView;

public final class ActionTextPair {
    public ActionTextPair(ActionView actionView, String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}
