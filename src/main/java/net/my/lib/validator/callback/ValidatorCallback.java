/*
 * Receives the validator and its shared context after each checked element.
 */
package net.my.lib.validator.callback;

import net.my.lib.validator.SRValidator;
import net.my.lib.validator.VContext;

public interface ValidatorCallback {


    void onResult(SRValidator validator, VContext result);
}
