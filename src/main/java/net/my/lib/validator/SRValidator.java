/*
 * Builds an ordered list of value/handler elements and runs them in order, stopping at the first
 * failure. Calls such as on, neq and equ append elements, and when(false) marks only the next
 * appended element to be skipped. doValidator walks the list while keeping the shared VContext's
 * current element in step, so handlers can look at neighbouring elements and write results. It
 * then returns that context for the caller to query.
 */
package net.my.lib.validator;

import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.my.lib.R;
import net.my.lib.validator.callback.ValidatorCallback;
import net.my.lib.validator.handler.VEventValidator;

/*
 * 使用SRValidator.on(VElement)进行验证
 *
 * */
public class SRValidator {


    /**
     * Applies to a single addElement call only; addElement resets it to true right after using it.
     */
    private boolean mCurrentWhen = true;
    private VContext mContext;
    private List<VElement> mElementList = new LinkedList<>();

    public SRValidator() {
        mContext = new VContext();
    }

    public static SRValidator checkAll() {
        return new SRValidator();
    }

    public <T> SRValidator on(T value, ValidatorHandler<T> validator) {
        return on(new VElement<>(value, validator));
    }

    public SRValidator on(VElement element) {
        addElement(element);
        return this;
    }

    public <T> SRValidator neq(T value, ValidatorHandler<T> validator) {
        return neq(new VElement<>(value, validator));
    }

    /**
     * Adds a comparison element before the given one, so it sits between the previously added
     * element and this one. Example: on(a, h1).neq(b, h2) gives [a, event, b], and the event
     * checks that a and b hold unequal values. A preceding when(false) skips only the comparison,
     * because addElement resets the flag before b is added.
     */
    public SRValidator neq(VElement element) {
        addElement(new VElement<>(element, new VEventValidator(VEventValidator.Chain_Event_Neq)));
        addElement(element);
        return this;
    }

    public <T> SRValidator equ(T value, ValidatorHandler<T> validator) {
        return equ(new VElement<>(value, validator));
    }

    /**
     * Same layout as neq, but the comparison requires the two neighbouring values to be equal.
     */
    public SRValidator equ(VElement element) {
        addElement(new VElement<>(element, new VEventValidator(VEventValidator.Chain_Event_Equ)));
        addElement(element);
        return this;
    }


    public SRValidator when(boolean when) {
        mCurrentWhen = when;
        return this;
    }

    private void addElement(VElement element) {
        element.validate = mCurrentWhen;
        mElementList.add(element);
        mCurrentWhen = true;
    }

    public VContext doValidator() {
        return doValidator(null);
    }

    /**
     * Each element gets a fresh VResult before its handler runs, so results from an earlier run
     * are replaced. The callback fires after every element whose validate is called, including the
     * failing one, with the context still pointing at that element. It does not fire for elements
     * skipped through when(false).
     */
    public VContext doValidator(ValidatorCallback callback) {
        mContext.setElementList(mElementList);
        for (VElement element : mElementList) {
            Object value = element.object;
            IValidator validator = element.validator;
            element.result = new VResult();
            mContext.setCurrentElement(element);
            // Skipped elements are marked successful and do not count as errors in getErrorNumber.
            if (element.validate == false) {
                Logger.i("Validator: validate= false");
                element.result.setSuccess(true);
                continue;
            }

            try {
                Logger.i("Validator: " + validator.getClass().getSimpleName());
                // 接受验证
                if (!validator.accept(mContext, this, value)) {
                    // Rejected elements are passed over without a callback and are marked
                    // successful.
                    element.result.setSuccess(true);
                    continue;
                }
                // 执行验证
                if (validator.validate(mContext, this, value)) {
                    element.result.setSuccess(true);
                    doCallback(mContext, callback);
                } else {
                    element.result.setSuccess(false);
                    doCallback(mContext, callback);
                    break;
                }
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
                VResult result = mContext.getCurrentResult();
                result.setSuccess(false);
                result.setMessage(VUtil.getString(R.string.lib_validator_fail));
                break;
            }
        }
        return mContext;
    }

    private void doCallback(VContext context, ValidatorCallback callback) {
        if (callback != null) {
            callback.onResult(this, context);
        }
    }

    public static boolean validator(VElement... elements) {
        return validator(Arrays.asList(elements));
    }

    /**
     * True only if the run reached the last element and no element failed. An empty list counts as
     * success, because the null current element's index of -1 equals size minus one.
     */
    public static boolean validator(List<VElement> elements) {
        SRValidator poVSRValidator = checkAll();
        for (VElement element : elements) {
            poVSRValidator.on(element);
        }
        VContext context = poVSRValidator.doValidator();
        return context.isFinishSuccess();
    }

}
