/*
 * Keeps a flat row list for a MultiTypeAdapter in which each open parent row, an IExpandBase, is
 * followed by its children. expand first closes the parent opened last and shifts the requested
 * index by the rows that went away. expandOnly then inserts the new parent's children right after
 * it, unExpand clears the flag and removes those rows, and toggle chooses between the two. The
 * items field, the adapter's list and lastExpendPosition are shared state: setItems hands one list
 * to the adapter, and each change ends with notifyDataSetChanged and the optional scrollAction
 * callback.
 */
package me.drakeet.multitype;

import android.util.Log;

import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpandHelper{
    private static final String TAG = "ExpandHelper";
    /**
     * The default adapter and list are separate objects until setItems links them. Bounds checks
     * read the adapter's list, while expand and toggle read the items field.
     */
    private MultiTypeAdapter mAdapter=new MultiTypeAdapter();
    private Items items=new Items();
    /**
     * If set, it is called with the parent's index after each expand or collapse.
     */
    private IFunction.Run<Integer> scrollAction;

    /**
     * Parent contract: isExpand reports the flag, expand and unExpand set it, and getChildren
     * supplies the objects inserted as rows below the parent.
     */
    public interface IExpandBase<T> {

        boolean isExpand();

        boolean expand();

        boolean unExpand();

        ArrayList<T> getChildren();

    }

    public interface IExpandChildren {

    }

    /**
     * Delegates entirely to NiceUtil.forEachApply with the same list and function.
     */
    public static <T extends IExpandBase> ArrayList<T> changeDatas(List<T> list, IFunction.Apply<T> apply) {
        return NiceUtil.forEachApply(list, apply);
    }


    public void setScrollAction(IFunction.Run<Integer> scrollAction) {
        this.scrollAction = scrollAction;
    }

    public void setItems(Items items) {
        this.items = items;
        // Gives the adapter this same list object. setmAdapter does no such linking, so call
        // setItems again after replacing the adapter.
        if (mAdapter!=null){
            mAdapter.setItems(items);
        }
    }

    // 上次点开的
    private int lastExpendPosition=-1;

    /**
     * 获取上次点开的 position
     */
    public int getLastExpendPosition() {
        // This is -1 until the first expandOnly. unExpand leaves it unchanged, so it can still
        // name a parent that is now closed.
        return lastExpendPosition;
    }

    /**
     * 设置上次点开的 position
     */
    private void setLastExpendPosition(int lastExpendPosition) {
        this.lastExpendPosition = lastExpendPosition;
    }

    public MultiTypeAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(MultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    // 是否是展开节点 在可操作的范围内,并且有子列表
    public boolean isExpand(int position) {
        // An out-of-range index is treated as if it were counted with the last parent's children
        // still shown. Example: a parent at 1 with 3 children, 6 rows and index 7 gives 7 - 3 = 4,
        // which is then rechecked.
        if (!isCanDo(position)){
            position=  fixPosition(position);
            if (!isCanDo(position)){
                throw new IndexOutOfBoundsException(" position "+position+""+mAdapter.getItemCount()+" 数据下标月结") ;
            }
        }
        Object item = mAdapter.getItems().get(position);
        if (item == null) {
            // A null row only shows a toast and falls through to false.
            Utils.toast("items.get " + position + " == null");
        } else if (item instanceof ExpandHelper.IExpandBase) {
            ExpandHelper.IExpandBase ib = (ExpandHelper.IExpandBase) item;
            // 有数据的child
            if (ib.getChildren().size() > 0) {
                return ib.isExpand();
            } else {
                // 子列表为空
                return false;
            }
        } else {
            // Rows that are not parents, such as inserted children, always report false.
            return false;
        }
        // Reached only for a null row, after the toast.
        return false;
    }
    /*
  只展开不折叠
   */
    public void expandOnly(int position, IExpandBase item) {
        // 逆序插入才对
        item.expand();
        // The parent row is refreshed after its flag has been set to true.
        mAdapter.notifyItemChanged(position);
        ArrayList childItems = item.getChildren();

        // Inserting at position + 1 from the last child backwards keeps the children's order. For
        // a, b, c after row 2: c goes to 3, b pushes c to 4, and a pushes both, leaving a, b, c at
        // 3, 4 and 5.
        for (int li = childItems.size() - 1; li > -1; li--) {
            items.add(position + 1, childItems.get(li));
        }
        mAdapter.notifyDataSetChanged();

        // Recorded so that the next expand can close this parent and correct indexes counted below
        // it.
        setLastExpendPosition(position);
        if (scrollAction != null) {
            scrollAction.run(position);
        }
    }

    // 是否在可以操作的范围内
    public boolean isCanDo(int position) {
        // Bounds come from the adapter's list, not from the items field.
        return (position < mAdapter.getItems().size() && position > -1);
    }

    /**
     * Only an out-of-range index is shifted, and only when a parent was opened above it. Any other
     * index comes back unchanged, and callers check it again.
     */
    private int fixPosition(int position) {
        int mo=position;
        if (!isCanDo(position)) {
            // Reads the open parent's child count without changing its expanded flag.
            if (lastExpendPosition < position&&lastExpendPosition!=-1) {
                Object open = mAdapter.getItems().get(lastExpendPosition);
                if (open instanceof IExpandBase) {
                    // A row at the recorded index that is not a parent gives no shift.
                    mo -= ((IExpandBase) open).getChildren().size();
                }
            }
        }
        return mo;
    }
    /**
     * Same shift as fixPosition, also for an index past the new end; used after the old
     * parent's children are removed, so a later index moves up by their count.
     */
    private int fixPositionCan(int position) {
        int mo=position;
        if (position > -1) {
            if (lastExpendPosition < position&&lastExpendPosition!=-1) {
                // getChildrenCountByPosition also clears that parent's expanded flag, and it
                // throws if lastExpendPosition is now past the end.
                mo -=  getChildrenCountByPosition(lastExpendPosition);
            }
        }
        return mo;
    }

    // 折叠该位置的父节点并返回其子列表长度
    public int getChildrenCountByPosition(int position) {
        // Unlike isExpand, there is no fixPosition retry: an out-of-range index throws at once.
        if (!isCanDo(position)){
            throw new IndexOutOfBoundsException(" position "+position+""+mAdapter.getItemCount()+" 数据下标月结") ;
        }
        Object item = mAdapter.getItems().get(position);
        if (item == null) {
            // A null row shows a toast and leads to 0.
            Utils.toast("items.get " + position + " == null");
        } else if (item instanceof ExpandHelper.IExpandBase) {
            ExpandHelper.IExpandBase ib = (ExpandHelper.IExpandBase) item;
            // Only the flag is cleared. The child rows stay in items, and removing them is left to
            // the caller, as unExpand does.
            ib.unExpand();
            // 有数据的child
            return ib.getChildren().size();
        } else {
            return 0;
        }
        return 0;

    }

    /**
     * 展开某个列表
     */
    public void expand(int position) {
        // Same repair as in isExpand: an index past the end is shifted by the last parent's child
        // count before the second check.
        if (!isCanDo(position)){
            position=  fixPosition(position);
            if (!isCanDo(position)){
                throw new IndexOutOfBoundsException(" position "+position+""+mAdapter.getItemCount()+" 数据下标月结") ;
            }
        }
        // Opening a parent other than the last one first closes the old one, but only if it is
        // still in range and reported as open.
        if (lastExpendPosition!=position){
            //展开新节点 的时候
            // 父列表上次 展开了
            // 修复之前的position
            if (isCanDo(lastExpendPosition) && isExpand(lastExpendPosition)) {
                // 先折叠了之前的
                unExpand(lastExpendPosition);
                System.out.println(" po"+position+" lll"+lastExpendPosition);
                // The index was counted with the old children shown. With A at 0 holding 2
                // children and B at 3, removing rows 1 and 2 moves B to 1, and fixPositionCan
                // returns 3 - 2 = 1. There is no shift when the old parent lies below.
                position=  fixPositionCan(position);
                System.out.println(" po"+position);
            }
        }else {
            // Same parent as last time: nothing is closed first, and the code below expands it
            // again.
            Log.e(TAG, "expand: position == last  不作操作 直接走下面的展开"+position);
        }

        // Only an index past the end is clamped, to the last row.
        if (!isCanDo(position) && position >= mAdapter.getItemCount()) {
            position = mAdapter.getItemCount() - 1;

        }

        // Reads the items field, which setItems shares with the adapter.
        Object item = items.get(position);

        if (item == null) {
            Utils.toast("items.get " + position + " == null");
        } else if (item instanceof IExpandBase) {
            // A parent with children is opened. One without children goes to unExpand instead,
            // which returns early if nothing has been opened yet.
            IExpandBase ib = (IExpandBase) item;
            // 有数据的child
            if (ib.getChildren().size() > 0) {
                expandOnly(position, ib);
            } else {
                // 子列表为空
                unExpand(position);
            }
        }
    }


    /**
     * 折叠单个列表
     */
    public void unExpand(int position) {
        // Does nothing until some parent has been opened, because lastExpendPosition starts at -1.
        if (lastExpendPosition==-1){return;}

        if (!isCanDo(position)){
            // There is no fixPosition retry here: an out-of-range index throws.
            throw new IndexOutOfBoundsException(" position "+position+""+mAdapter.getItemCount()+" 数据下标月结") ;
        }

        Object item = mAdapter.getItems().get(position);
        if (item == null) {
            Utils.toast("items.get " + position + " == null");
        } else if (item instanceof ExpandHelper.IExpandBase) {
            ExpandHelper.IExpandBase ib = (ExpandHelper.IExpandBase) item;
            ib.unExpand();

            ArrayList childItems = ib.getChildren();
            int num = childItems.size();

            // Rows are removed from items using a range built from the index just after the parent
            // and the child count, which is where expandOnly put them.
            NiceUtil.remove(items.iterator(), NiceUtil.getRange(position + 1, num));

            mAdapter.notifyDataSetChanged();
            if (scrollAction != null) {
                // Called with the parent's own index, which removing rows below it does not move.
                scrollAction.run(position);
            }

        }
    }

    public void toggle(int position) {
        // An out-of-range index, a null row or a row that is not a parent only refreshes the list.
        if (!isExpandParent(position)){
            mAdapter.notifyDataSetChanged();
            return;
        }
        // isExpand reports false for a parent with no children, so toggling one calls expand,
        // which then sends it to unExpand.
        if (isExpand(position)) {
            unExpand(position);
        } else {
            expand(position);
        }
    }

    // 可以操作,并且位置存在,并且是父节点
    private boolean isExpandParent(int position) {
        // isCanDo is evaluated first, so items.get is called only for an index within the
        // adapter's list.
        return isCanDo(position) && items.get(position) instanceof IExpandBase;

    }

}
