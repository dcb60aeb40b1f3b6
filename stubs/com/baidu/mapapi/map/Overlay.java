/* Stand-in for the Baidu Map SDK (v2): what a map shows above itself. See MapView. */
package com.baidu.mapapi.map;

public class Overlay {
}
