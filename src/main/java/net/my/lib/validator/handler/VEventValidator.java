/*
 * Comparison step that SRValidator.neq and equ place between two elements. It checks that the
 * values of the elements just before and just after it are unequal or equal. On a mismatch it
 * stores a message naming both handlers' labels on its own result and shows it as a toast.
 */
package net.my.lib.validator.handler;

import net.my.lib.R;
import net.my.lib.validator.SRValidator;
import net.my.lib.validator.VContext;
import net.my.lib.validator.VElement;
import net.my.lib.validator.VUtil;
import net.my.lib.validator.ValidatorHandler;

public class VEventValidator extends ValidatorHandler<VElement> {

    public static final int Chain_Event_On = 0;
    public static final int Chain_Event_Neq = -1;
    public static final int Chain_Event_Equ = 1;
    /**
     * Fixed at construction; selects which comparison doValidate runs.
     */
    public final int chainEvent;

    public VEventValidator(int chainEvent) {
        super("VEventValidator", null, null);
        this.chainEvent = chainEvent;
    }

    @Override
    public boolean doValidate(VContext result, SRValidator validator, VElement object) {
        VElement preElement = result.getPreElement();
        VElement nextElement = result.getNextElement();

        // With no element on one side, for example when neq is the first call in the chain, the
        // step fails without setting a message.
        if (preElement == null || nextElement == null) {
            return false;
        } else if (chainEvent == Chain_Event_Equ) {
            return doEquValidate(result, preElement, nextElement);
        } else if (chainEvent == Chain_Event_Neq) {
            return doNeqValidate(result, preElement, nextElement);
        }
        // Chain_Event_On, or any other code, always fails.
        return false;
    }

    private boolean doNeqValidate(VContext result, VElement preElement, VElement nextElement) {
        // Calls equals on the earlier element's value, so a null earlier value throws, and
        // doValidator reports that as a generic failure.
        if (preElement.object.equals(nextElement.object)) {
            String preLabel = preElement.validator.getLabel();
            String nextLabel = nextElement.validator.getLabel();
            result.setErrorMessage(String.format(VUtil.getString(R.string.lib_validator_and_eq,
                    preLabel, nextLabel)));
            return false;
        } else {
            return true;
        }
    }

    private boolean doEquValidate(VContext result, VElement preElement, VElement nextElement) {
        if (!preElement.object.equals(nextElement.object)) {
            String preLabel = preElement.validator.getLabel();
            String nextLabel = nextElement.validator.getLabel();
            result.setErrorMessage(String.format(VUtil.getString(R.string.lib_validator_and_nq,
                    preLabel, nextLabel)));
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void doActionFailed(VContext result) {
        result.showErrorMessage();
    }

    @Override
    public void doActionSuccess(VContext result) {
    }
}
