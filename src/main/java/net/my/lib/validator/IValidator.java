/*
 * Contract for each step in a validation chain: accept decides whether it runs, and validate
 * decides pass or fail.
 */
package net.my.lib.validator;

public interface IValidator<T> {


    boolean validate(VContext context, SRValidator validator, T object);

    /**
     * 是否接受验证
     */
    boolean accept(VContext context, SRValidator validator, T object);

}
