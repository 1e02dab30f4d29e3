/*
 * Helpers that post EventMsg objects on the default EventBus, either a ready message or one built
 * here from an integer id and an optional payload.
 */
package com.jaldelor.idrp.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * Integer ids set on EventMsg so subscribers can tell events apart; each new id needs its own
     * value.
     */
    public static final int SEARCH=0;
    public static final int SEARCH_TEACH=1;
    public static final int LOGIN_SUCCESS=2;
    public static final int SEARCH_DATA=3;
    public static final int PAY_SUCCESS=4;
    public static void postEvent(EventMsg eventMsg) {

        EventBus.getDefault().post(eventMsg);

    }
    public static void postEvent(int id, Object o) {
        EventMsg eventMsg = new EventMsg();
        eventMsg.setId(id);
        eventMsg.setObject(o);

        EventBus.getDefault().post(eventMsg);

    }
    /**
     * Posts an id-only message; the object field is never set here.
     */
    public static void postEvent(int id) {
        EventMsg eventMsg = new EventMsg();
        eventMsg.setId(id);
        EventBus.getDefault().post(eventMsg);

    }
}
