/*
 * One research project parsed from server JSON, holding its id, title, type, source, and the
 * responsible person and their unit, read-only through getters.
 */
package com.jaldelor.idrp.pojo;

/**
 * 科研项目（项目成果），字段名即服务器JSON字段名。
 */
public class ProjectBean {
    int projectId;//项目Id
    String title;//项目名称
    String typeName;//项目类型
    String source;//项目来源
    String userName;//负责人
    String unit;//负责人单位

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

    public String getUserName() {
        return userName;
    }

    public String getUnit() {
        return unit;
    }
}
