/*
 * Enum of six lifecycle stages, from CREATE through DESTROY.
 */
package com.jaldelor.idrp.event;

public enum LifeCycleEvent {
    CREATE, START, RESUME, PAUSE,STOP, DESTROY
}
