/* Stand-in for the Baidu Location SDK: how fixes are asked for. See LocationClient. */
package com.baidu.location;

public class LocationClientOption {
    public boolean openGps;
    public String coorType = "";
    public int scanSpan;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
