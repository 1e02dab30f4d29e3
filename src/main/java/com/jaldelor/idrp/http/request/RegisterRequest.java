/*
 * Bundles registration input: phone, password and verification code, plus an optional name, unit
 * and department.
 */
package com.jaldelor.idrp.http.request;

public class RegisterRequest {
    String phone;
    String password;
    String veriCode;
    String userName;
    String unit;
    String department;

    /**
     * The three-argument form leaves userName, unit and department null.
     */
    public RegisterRequest(String phone, String password, String veriCode) {
        this.phone = phone;
        this.password = password;
        this.veriCode = veriCode;
    }

    public RegisterRequest(String phone, String password, String veriCode, String userName, String unit, String department) {
        this.phone = phone;
        this.password = password;
        this.veriCode = veriCode;
        this.userName = userName;
        this.unit = unit;
        this.department = department;
    }
}
