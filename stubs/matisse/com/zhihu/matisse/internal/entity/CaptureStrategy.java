// Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy), which Maven does not
// serve: where photos taken from Matisse's screen would be stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
