/*
 * Handler that shows the current error message as a toast on failure and does nothing on success.
 */
package net.my.lib.validator.handler;

import net.my.lib.validator.SRValidator;
import net.my.lib.validator.VAction;
import net.my.lib.validator.VContext;
import net.my.lib.validator.ValidatorHandler;

public class ToastValidatorHandler<T> extends ValidatorHandler<T> {

    public ToastValidatorHandler() {
    }

    public ToastValidatorHandler(String label) {
        super(label);
    }

    public ToastValidatorHandler(String label, String message) {
        super(label, message);
    }

    public ToastValidatorHandler(String label, String message, VAction action) {
        super(label, message, action);
    }

    @Override
    public void doActionFailed(VContext result) {
        // Shows whatever message is stored on the current result; if that message is empty, it is
        // only logged.
        result.showErrorMessage();
    }

    /**
     * 验证成功什么都不作
     */
    @Override
    public void doActionSuccess(VContext result) {
    }

    @Override
    public boolean doValidate(VContext result, SRValidator validator, T object) {
        // Unless a subclass overrides this, every value fails, so subclasses supply the actual
        // check here.
        return false;
    }

}
