/*
 * Runs one unit of work and returns its result as an Object.
 */
package com.dorreria.big4.tasks;

public interface TaskCaller {
    Object execute();
}
