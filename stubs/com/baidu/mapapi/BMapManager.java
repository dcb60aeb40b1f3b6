/*
 * Stand-in for the Baidu Map SDK (v2)'s manager, whose key is checked by Baidu's licence server,
 * which cannot be had here: the check always refuses (permission state 0). The maps still show.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        // Called at once inside init, with no network check.
        listener.onGetPermissionState(0);
        return true;
    }
}
