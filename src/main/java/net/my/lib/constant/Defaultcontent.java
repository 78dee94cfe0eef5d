package net.my.lib.constant;

/**
 * Default content of a shared gift card: the page it links to and the line shown under its title.
 */
public class Defaultcontent {
    /**
     * Set once when the class loads, from whatever API.getIpAddress returned then.
     */
    public static final String url = API.getIpAddress();
    public static final String text = "我在出差途中，牵挂你！快填写地址收下我的心意吧！";
}
