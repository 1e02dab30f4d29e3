/*
 * One research grant parsed from server JSON, holding its id, title, type and source, exposed only
 * through getters.
 */
package com.jaldelor.idrp.pojo;

/**
 * 科研基金，字段名即服务器JSON字段名。
 */
public class GrantBean {
    int projectId;//基金项目Id
    String title;//名称
    String typeName;//类型
    String source;//来源

    public int getProjectId() {
        return projectId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSource() {
        return source;
    }
}
