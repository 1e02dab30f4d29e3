/*
 * Setter-free home-menu entry that pairs an icon resource id and a label with the Class to open;
 * the constructor fixes all three fields.
 */
package com.jaldelor.idrp.pojo;

public class HomeMenuBean {
    int img_res;//图标ID
    String name;//名字
    Class clazz;//跳转类

    public HomeMenuBean(int img_res, String name, Class clazz) {
        this.img_res = img_res;
        this.name = name;
        this.clazz = clazz;
    }

    public int getImg_res() {
        return img_res;
    }

    public String getName() {
        return name;
    }

    public Class getClazz() {
        return clazz;
    }
}
