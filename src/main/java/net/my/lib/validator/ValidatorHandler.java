/*
 * Base handler that splits a check into doValidate, which decides, and doActionSuccess or
 * doActionFailed, which react to the outcome. An optional VAction can take over that reaction.
 * accept returns true unless a subclass narrows it.
 */
package net.my.lib.validator;

public abstract class ValidatorHandler<T> implements IValidator<T>, VAction {

    private static final String TAG = "ValidatorHandler";

    /**
     * VEventValidator reads this to name both compared elements in its mismatch message.
     */
    protected String label = "";


    protected String message = "";
    protected VAction action;  // 可选；返回 true 时跳过默认的成功/失败处理

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VAction getAction() {
        return action;
    }

    public void setAction(VAction action) {
        this.action = action;
    }

    public ValidatorHandler(String label) {
        this(label, "", (VAction) null);
    }

    public ValidatorHandler(String label, String message) {
        this(label, message, null);
    }
    public ValidatorHandler(String label, String message, VAction action) {
        this.label = label;
        this.message = message;
        this.action = action;
    }

    public ValidatorHandler() {
        this("", "");
    }

    /**
     * 进行验证
     */
    @Override
    public boolean validate(VContext context, SRValidator validator, T object) {
        // The return value follows doValidate alone, so whatever the action returns, the pass or
        // fail reported to SRValidator is unchanged.
        if (doValidate(context, validator, object)) {
            onAction(context, true);
            return true;
        } else {
            onAction(context, false);
            return false;
        }
    }


    @Override
    public boolean onAction(VContext context, boolean isSuccess) {
        // If action is null or returns false, the default success or failure method runs and false
        // is returned. If action returns true, the defaults are skipped and true is returned.
        if (action == null || !action.onAction(context, isSuccess)) {
            if (isSuccess) {
                doActionSuccess(context);
            } else {
                doActionFailed(context);
            }
        } else {
            return true;
        }
        return false;
    }

    public abstract void doActionFailed(VContext context);

    /**
     * 验证未出错时做的action
     */

    public abstract void doActionSuccess(VContext context);

    public abstract boolean doValidate(VContext context, SRValidator validator, T object);

    /**
     * 是否接受验证
     */
    @Override
    public boolean accept(VContext context, SRValidator validator, T object) {
        return true;
    }
}
