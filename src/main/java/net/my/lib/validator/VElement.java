/*
 * One entry in a validation chain: the value, its handler, the result doValidator writes, and
 * whether a when() condition lets it run.
 */
package net.my.lib.validator;

public class VElement<T> {

    public String tag;//标记
    public T object; //对象
    public VResult result; //验证结果
    public ValidatorHandler validator;    //  验证器
    public boolean validate = true;   // 当条件 "when()"  为false 时不验证，

    public VElement(String tag, T object, ValidatorHandler validator) {
        this.tag = tag;
        this.object = object;
        this.validator = validator;
    }

    public VElement(T object, ValidatorHandler validator) {
        this(null, object, validator);
    }

}
