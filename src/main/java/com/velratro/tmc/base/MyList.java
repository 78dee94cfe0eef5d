package com.velratro.tmc.base;

import com.velratro.tmc.train.bean.ComSettingBean;

import java.util.ArrayList;

/**
 * List of company setting entries that can be read by entry name.
 */
public class MyList<T> extends ArrayList<T> {

    /**
     * Value of the first entry whose name equals name, or null when there is none.
     */
    public String get(String name) {
        for (T t : this) {
            // Entries of any other type are skipped, so a list of other beans always yields null.
            if (t instanceof ComSettingBean.ProductSetBean.ProconfvalueBean) {
                ComSettingBean.ProductSetBean.ProconfvalueBean bean = (ComSettingBean.ProductSetBean.ProconfvalueBean) t;
                // A null name matches nothing, not even an entry whose name is null.
                if (name != null && name.equals(bean.getName())) {
                    return bean.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Index of o in list, or -1 when list does not hold it.
     */
    public static int get(ArrayList list, Object o) {
        // A null list gives -1, the same as an absent element; indexOf matches by equals.
        return list == null ? -1 : list.indexOf(o);
    }
}
