package net.my.lib.view;

/**
 * 对话框辅助类
 */
public class SRDialogUtil {
    // 空实现
    public static void showMsgBox(final String msg, final String title, final String delYes,
                                  final String delNo) {
    }
}
