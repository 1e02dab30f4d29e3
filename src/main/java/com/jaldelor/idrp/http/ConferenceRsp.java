/*
 * Adds two lists of Conference objects to the fields it inherits from Conference, each exposed
 * only by a getter.
 */
package com.jaldelor.idrp.http;

import com.jaldelor.idrp.pojo.Conference;

import java.util.List;

public class ConferenceRsp extends Conference {
    List<Conference> mapArr;
    List<Conference> creditArr;

    public List<Conference> getMapArr() {
        return mapArr;
    }

    public List<Conference> getCreditArr() {
        return creditArr;
    }
}
