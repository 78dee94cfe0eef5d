/*
 * Builds a static list of debug entries: the ActivityBean.debugs page list twice under the same
 * title, the AdminViewRuleUtil settings, and one DebugAction toggle.
 */
package com.velratro.tmc.debug;

import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;

import java.util.ArrayList;

public class Controller {

    public static ArrayList<Object> debugs = new ArrayList<Object>() {{

        add(new DebugItem("页面直达", ActivityBean.debugs));
        add(new DebugItem("差旅标准修改", AdminViewRuleUtil.INS.getSettings()));
        add(new DebugItem("页面直达", ActivityBean.debugs));
        // The function ignores isUsing and returns false, so DebugActionViewBinder snaps this
        // switch back to off after every tap.
        add(new DebugAction("开启UETool", isUsing -> false));

    }};
}
