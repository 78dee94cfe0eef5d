// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app shares
// to, with the package of the app that serves each.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Two of Umeng's many platforms.
     */
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the app that shares to this platform. */
    public String getPackageName() {
        return packageName;
    }
}
