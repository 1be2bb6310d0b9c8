package com.cj.accountmoudle.dataCore.bean.pojo;

/**
 * One menu (permission) entry of an account role. A top-level menu has parentId 0. checked and
 * isSelect are local view state: checked marks a granted menu, isSelect "1" marks the selected
 * head tab.
 */
public class AccountMenuInfoBean {

    private int id;
    private int parentId;
    private String menuName;
    private boolean checked;
    private String isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
