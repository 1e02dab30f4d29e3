/*
 * Bundles a phone number and an opCode string set by the constructor.
 */
package com.jaldelor.idrp.http.request;

public class GetVeriCodeRes {
    String phone;
    String opCode;

    public GetVeriCodeRes(String phone, String opCode) {
        this.phone = phone;
        this.opCode = opCode;
    }

}
