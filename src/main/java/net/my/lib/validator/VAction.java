/*
 * Hook called with a check's outcome; ValidatorHandler treats true as already handled.
 */
package net.my.lib.validator;

public interface VAction {

    boolean onAction(VContext context, boolean isSuccess);
}
