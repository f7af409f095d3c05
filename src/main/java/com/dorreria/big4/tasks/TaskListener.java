/*
 * Callbacks for a task's start, its result, and its failure with the cause.
 */
package com.dorreria.big4.tasks;

public interface TaskListener {
    void onTaskStart(Object input);

    void onTaskCompleted(Object result);

    void onTaskFailed(Object input, Throwable t);

}
