// Stand-in for the Tencent GDT (YLH) express ad size: accepted and not used.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
