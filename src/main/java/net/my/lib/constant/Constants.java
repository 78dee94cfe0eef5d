/*
 * Groups shared keys, payment IDs and the integer codes that select a dialog's animation and
 * gravity.
 */
package net.my.lib.constant;

public class Constants {

    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String PAY_WX_MCH_ID = "YOUR_WX_MCH_ID";
    /**
     * Key names under which a title, a message and thumbnail data are passed.
     */
    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }

    /**
     * Zero means sliding in from the bottom and one means scaling at the center.
     */
    public static class AnimationDialogType{
        public static final int TRANSLATE_BOTTOM = 0;
        public static final int SCALE_CENTER = 1;
    }

    /**
     * Zero is centered and one is at the bottom.
     */
    public static class DialogGravityType {
        public static final int CENTER = 0;
        public static final int BOTTOM = 1;
    }
}
