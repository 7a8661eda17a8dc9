// Stand-in for the ad size of Tencent's GDT ad SDK (com.qq.e): width and height asked of a native express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
