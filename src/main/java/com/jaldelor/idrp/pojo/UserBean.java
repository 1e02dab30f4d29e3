/*
 * Observable user profile for data binding: Bindable getters expose the profile fields, and the
 * setters store a value and then call notifyPropertyChanged with its BR id. userId, userGuid, code
 * and status have no setters here, so they change only through field access within the class, by
 * reflection or through clone. clone produces a shallow field-by-field copy, and toString builds a
 * debug string from a subset of the fields.
 */
package com.jaldelor.idrp.pojo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jaldelor.idrp.BR;

public class UserBean extends BaseObservable implements Cloneable {
    private int userId;//用户Id
    private String userGuid;//用户Guid
    private String userName;//真实姓名
    private String nickName;//昵称
    private String phone;//手机号
    private String email;//邮箱
    private String iconUrl;//头像
    private String unit;//工作单位
    private String code;//编码
    private String jobPosition;//职位
    private String address;//联系地址
    private String gender;//性别
    private String birthday;//生日
    private String department;//科室
    /**
     * status and code have no getters, so toString is the only method that reads them.
     */
    private int status;


    /**
     * Lists userId, userGuid, userName, nickName, phone, email, iconUrl, unit, code, jobPosition
     * (under the label office) and status; address, gender, birthday and department are left out.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "userId='" + userId + '\'' +
                "userGuid='" + userGuid + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName=" + nickName+
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", unit='" + unit + '\'' +
                ", code='" + code + '\'' +
                ", office='" + jobPosition + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * super.clone reaches Object.clone, which copies every field, including those declared in
     * BaseObservable. The copy therefore shares its String references and anything the superclass
     * holds with the original rather than duplicating them. Because UserBean implements Cloneable,
     * Object.clone does not throw here, so the catch branch that would return null is not taken on
     * this path.
     */
    @Override
    public UserBean clone() {
        UserBean copy = null;
        try{
            copy = (UserBean)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * Setters assign before notifying, so listeners reading the getter in the callback see the new
     * value; setAddress and setDepartment further down follow the same pattern.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(BR.iconUrl);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyPropertyChanged(BR.unit);
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
        notifyPropertyChanged(BR.jobPosition);
    }

    public void setGender(String gender) {
        this.gender = gender;
        notifyPropertyChanged(BR.gender);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(BR.birthday);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }
    public int getUserId() {
        return userId;
    }

    @Bindable
    public String getGender() {
        return gender;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getBirthday() {
        return birthday;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getEmail() {
        return email;
    }
    @Bindable
    public String getIconUrl() {
        return iconUrl;
    }

    @Bindable
    public String getUnit() {
        return unit;
    }

    @Bindable
    public String getJobPosition() {
        return jobPosition;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
        notifyPropertyChanged(BR.department);

    }

    public String getUserGuid() {
        return userGuid;
    }
}
