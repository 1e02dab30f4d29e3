/*
 * Model with no state; its bind and unBind do nothing.
 */
package com.jaldelor.idrp.model;

public class MainModel extends IModel {

    @Override
    public void bind() {

    }

    @Override
    public void unBind() {

    }
}
