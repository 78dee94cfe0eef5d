/*
 * Shared state for one validation run: the element list and the element now being checked.
 * Handlers use it to find neighbouring elements, record failures and show the current error as a
 * toast.
 */
package net.my.lib.validator;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

import net.my.lib.util.ToastUtil;

public class VContext<T> {

    private static final String TAG = "VContext";

    private VElement currentElement;
    private List<VElement> elementList;


    public VResult getCurrentResult() {
        return getCurrentElement().result;
    }

    public VElement getCurrentElement() {
        return currentElement;
    }

    public void setCurrentElement(VElement currentElement) {
        this.currentElement = currentElement;
    }

    public List<VElement> getElementList() {
        return elementList;
    }

    public void setElementList(List<VElement> elementList) {
        this.elementList = elementList;
    }

    /**
     * Neighbour lookup uses indexOf, which matches by equals. VElement does not override equals,
     * so the same instance added twice resolves to its first position.
     */
    public VElement getNextElement() {
        int index = elementList.indexOf(getCurrentElement());
        if (index != -1 && index < elementList.size() - 1) {
            return elementList.get(index + 1);
        } else {
            return null;
        }
    }

    public VElement getPreElement() {
        int index = elementList.indexOf(getCurrentElement());
        if (index > 0) {
            return elementList.get(index - 1);
        } else {
            return null;
        }
    }

    /**
     * A run that stopped at an earlier failure leaves the current element before the end, so this
     * is false even before errors are counted. Elements never reached have no result and would
     * also count as errors.
     */
    public boolean isFinishSuccess() {
        return isFinish() && getErrorNumber() == 0;
    }

    public boolean isFinish() {
        return elementList.indexOf(getCurrentElement()) == elementList.size() - 1;
    }

    private int getErrorNumber() {
        int errorNumber = 0;
        List<VElement> list = getElementList();
        for (VElement element : list) {
            if (element.result == null || !(element.result.isSuccess())) {
                errorNumber++;
            }
        }
        return errorNumber;
    }



    /**
     * Marks the current element failed with code -1; handlers call this before returning false so
     * that showErrorMessage has text to display.
     */
    public void setErrorMessage(String msg) {
        VResult result = getCurrentResult();
        result.setMessage(msg);
        result.setSuccess(false);
        result.setCode(-1);
    }

    public void showErrorMessage() {
        show(getCurrentResult().getMessage());
    }

    /**
     * Goes through a static Handler, so the toast is shown when that handler processes the
     * message; empty messages are only logged.
     */
    private void show(String message) {
        vHandle.obtainMessage(0, message).sendToTarget();
    }

    private static Handler vHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String message = ((String) msg.obj);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(message);
                } else {
                    Logger.e("show(); message  empty : " + message);
                }
            }
        }
    };

}
