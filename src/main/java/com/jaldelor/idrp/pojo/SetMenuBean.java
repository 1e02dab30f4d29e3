/*
 * Settings-menu entry built by one of six constructors, which set an icon id, a label and either a
 * target Class or a URL. Fields that a constructor skips keep their defaults: img_res 0, clazz and
 * url null.
 */
package com.jaldelor.idrp.pojo;

public class SetMenuBean {
    int img_res;//图标Id
    String name;//名字
    Class clazz;//跳转类
    String url;//跳转的网址

    /**
     * needLogin starts true; only the four-argument URL constructor can set it false, as in new
     * SetMenuBean(icon, name, url, false).
     */
    boolean needLogin = true;

    public SetMenuBean(int img_res, String name) {
        this.img_res = img_res;
        this.name = name;
    }

    /**
     * Label-only entry with no icon, Class or URL.
     */
    public SetMenuBean(String name) {
        this.name = name;
    }

    public SetMenuBean(int img_res, String name, Class clazz) {
        this.img_res = img_res;
        this.name = name;
        this.clazz = clazz;
    }

    public SetMenuBean(int img_res, String name, String url) {
        this.img_res = img_res;
        this.name = name;
        this.url = url;
    }

    public SetMenuBean(int img_res, String name, String url, boolean needLogin) {
        this.img_res = img_res;
        this.name = name;
        this.url = url;
        this.needLogin = needLogin;
    }

    public SetMenuBean(String name, String url) {
        this.name = name;
        this.url = url;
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

    public String getUrl() {
        return url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
