package com.velratro.tmc.debug;

/**
 * A switch row of the debug tools: run gets the current state and returns the state to show.
 */
public class DebugAction {

    public interface Run {
        boolean run(boolean isUsing);
    }

    private String name;
    private Run run;
    /**
     * Current switch state; false until something sets it.
     */
    public boolean isUsing = false;

    public DebugAction(String name, Run run) {
        this.name = name;
        this.run = run;
    }

    public String getName() {
        return name;
    }

    public Run getRun() {
        return run;
    }
}
