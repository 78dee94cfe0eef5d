package com.iolll.telvobex.ifunction;

/**
 * Wraps one value, which may be null, and runs the step that matches: whenNull when it is null,
 * whenNotNull with the value otherwise. The value itself never changes.
 */
public class AnyRun<T> {

    private final T it;

    private AnyRun(T it) {
        this.it = it;
    }

    public static <T> AnyRun<T> ins(T it) {
        return new AnyRun<>(it);
    }

    /**
     * Runs only when the value is null, and nothing is passed to the step.
     */
    public AnyRun<T> whenNull(IFunction.NullRun run) {
        if (it == null) {
            run.run();
        }
        return this;
    }

    /**
     * Runs invoke for its side effect; the IApply overload below takes steps that return a value.
     */
    public AnyRun<T> whenNotNull(IFunction<T> step) {
        if (it != null) {
            step.invoke(it);
        }
        return this;
    }

    /**
     * Runs the step with the value when it is not null; what the step returns is not kept.
     */
    public AnyRun<T> whenNotNull(IApply<T> step) {
        if (it != null) {
            step.apply(it);
        }
        return this;
    }
}
