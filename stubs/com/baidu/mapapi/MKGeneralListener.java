/* Stand-in for the Baidu Map SDK (v2): told of the network and of the key's check. See BMapManager. */
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
