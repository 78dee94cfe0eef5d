/*
 * Base implementation of the row-action contract that adapters can subclass, overriding only the
 * hooks they need. Every factory method returns a new anonymous listener that captures the item
 * (and position) and, when clicked, calls a matching hook whose default body does nothing. Each
 * position-taking hook forwards to its single-argument counterpart, so a subclass that overrides
 * only onDel(T) still receives clicks from listeners built with onDelClick(t, position). Cancel
 * and submit have no position variant.
 */
package com.velratro.tmc.utils.interfaces;

import android.view.MotionEvent;
import android.view.View;

public class OnItemClick<T> implements OnItemAllClickListener<T> {

    @Override
    public View.OnClickListener onItemClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with OnItemClick.this because the anonymous class's own onClick(View)
                // hides every outer onClick method by name; an unqualified call with a T argument
                // would not compile.
                OnItemClick.this.onClick(t);
            }
        };
    }

    /**
     * Default hook for item taps; it is empty, so an item click has no effect unless a subclass
     * overrides this or the position overload.
     */
    public void onClick(T t) {

    }

    /**
     * 删除
     */
    @Override
    public View.OnClickListener onDelClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDel(t);
            }
        };

    }

    public void onDel(T t) {
    }

    /**
     * 修改
     */
    @Override
    public View.OnClickListener onEditClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEdit(t);
            }
        };
    }

    public void onEdit(T t) {
    }


    /**
     * 设置
     */
    @Override
    public View.OnClickListener onSetClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSet(t);
            }
        };
    }


    public void onSet(T t) {
    }

    /**
     * 使用
     */
    @Override
    public View.OnClickListener onUseClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUse(t);
            }
        };
    }

    public void onUse(T t) {
    }
    
    /**
     * 取消 按钮
     */
    @Override
    public View.OnClickListener onCancelClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancel(t);
            }
        };
    }
    
    public void onCancel(T t){}

    /**
     * 提交 按钮
     */
    @Override
    public View.OnClickListener onSubmitClick(final T t) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit(t);
            }
        };
    }
    
    public void onSubmit(T t){}
    
    
 // 以下是带 position 的方法
    @Override
    public View.OnClickListener onItemClick(final T t, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Qualified for the same reason as in the single-argument listener: the inner
                // onClick(View) would hide the outer overloads.
                OnItemClick.this.onClick(t, position);
            }
        };
    }

    /**
     * Drops the position and delegates, so overriding either onClick(T) or this overload is
     * enough; if a subclass overrides both, onClick(T) only runs when this overload calls super.
     */
    public void onClick(T t, int position) {
        onClick(t);
    }

    /**
     * 删除
     */
    @Override
    public View.OnClickListener onDelClick(final T t, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDel(t, position);
            }
        };

    }


    /**
     * Same forwarding as onClick(T, int): the position is discarded unless a subclass overrides
     * this overload.
     */
    public void onDel(T t, int position) {
        onDel(t);
    }

    /**
     * 修改
     */
    @Override
    public View.OnClickListener onEditClick(final T t, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEdit(t, position);
            }
        };
    }

    public void onEdit(T t, int position) {
        onEdit(t);
    }


    /**
     * 设置
     */
    @Override
    public View.OnClickListener onSetClick(final T t, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSet(t, position);
            }
        };
    }


    public void onSet(T t, int position) {
        onSet(t);
    }

    /**
     * 使用
     */
    @Override
    public View.OnClickListener onUseClick(final T t, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUse(t, position);
            }
        };
    }

    public void onUse(T t, int position) {
        onUse(t);
    }
    
    public void  OnMulitypeClick(MotionEvent event){
        if(event.getAction()==65280){
            event.getActionIndex();
        }
    }
}
