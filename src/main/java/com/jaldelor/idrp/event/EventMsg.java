package com.jaldelor.idrp.event;

/**
 * EventBus message: an id from EventBusHelper and an optional object.
 */
public class EventMsg {

    private int id;
    private Object object;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
