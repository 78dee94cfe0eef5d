/*
 * Static helpers that read string resources and the current language through the application
 * instance, copy text to the clipboard, build a User-Agent string and compare x.y.z version
 * strings. getUserAgent calls getLocalLanguage, so both need the application instance to exist.
 */
package net.my.lib.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import net.my.lib.base.SRApplication;

import java.util.Locale;

public class SRUtil {

    /**
     * Fixed token placed between the device part and the version part of the User-Agent.
     */
    private static final String userAgent = "maind";

    /**
     * 获取字符串资源
     */
    public static String getString(int id){
        return SRApplication.getInstance().getString(id);
    }

    /**
     * 复制发送到剪贴板
     */
    public static void copyToClipboard(String  content) {
        ClipboardManager cm = (ClipboardManager) AppUtils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
    }

    /**
     * 获取 User-Agent
     */
    public static String getUserAgent() {
        // Builds the form ( Android <release>; <model>) token ( v<versionName>; <language>; ).
        String str = "( Android "+ android.os.Build.VERSION.RELEASE
                +"; "+android.os.Build.MODEL+") "+userAgent+" ( v"
                +AppUtils.getVersionName()
                +"; "+getLocalLanguage()+"; )";
        return str;
    }

    /**
     * 获取系统当前语言:比如中文，英文
     */
    public static String getLocalLanguage() {
        Resources resources = SRApplication.getInstance().getResources();
        Configuration conf = resources.getConfiguration();
        // From API 24 the configuration holds a locale list, so its first entry is used; older
        // releases expose only the single locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                conf.getLocales().get(0) : conf.locale;
        return locale.getLanguage();
    }

    /**
     * 检查更新：服务端版本是否高于本地版本（x.y.z 格式）
     */
    public static boolean checkVersionUpdate(String localVersion, String serverVersion) throws IllegalArgumentException{
        if (TextUtils.isEmpty(localVersion) || TextUtils.isEmpty(serverVersion)) {
            throw new IllegalArgumentException("localVersion and serverVersion \u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Splitting on the escaped dot drops trailing empty parts, so "1.2." gives two parts and
        // is rejected below.
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        if (server.length != 3 || local.length != 3) {
            throw new IllegalArgumentException("localVersion and serverVersion \u5fc5\u987b\u4e3ax.y.z\u683c\u5f0f");
        }
        // Checks major, then minor, then patch, each only when the higher parts are equal: server
        // 1.2.10 against local 1.2.9 gives true, and equal versions give false. A non-numeric part
        // makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(server[0]) > Integer.valueOf(local[0])
                || (Integer.valueOf(server[0]).equals(Integer.valueOf(local[0]))
                && (Integer.valueOf(server[1]) > Integer.valueOf(local[1])
                || (Integer.valueOf(server[1]).equals(Integer.valueOf(local[1]))
                && Integer.valueOf(server[2]) > Integer.valueOf(local[2]))))) {
            return true;
        }
        return false;
    }
}
