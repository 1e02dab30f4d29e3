/*
 * Holds the phone number and password sent with a login request.
 */
package com.jaldelor.idrp.http.request;

public class LoginRequest {
    String phone;
    String password;

    public LoginRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
