package moudle.cj.common.dataCore.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A country of the country pickers (read from the bundled country list or built from a server
 * list). Type 0 is a country row, type 1 a first-letter header row.
 */
public class CountryBean implements MultiItemEntity, Serializable {

    public static final int TYPE_COUNTRY = 0;
    public static final int TYPE_LETTER_HEAD = 1;

    /**
     * Two-letter country code.
     */
    private String id;
    private String name;
    private String nameEn;
    private String phoneCode;
    private String firstLetter;
    private int type;
    private List<String> regions;

    public CountryBean() {
    }

    public CountryBean(String id, String nameEn, List<String> regions) {
        this.id = id;
        this.name = nameEn;
        this.nameEn = nameEn;
        this.regions = regions;
    }

    /**
     * A country taken from a server country list: its code becomes the id.
     */
    public CountryBean(ProductReceiverCountryListBean.DataBean bean) {
        this.id = bean.getCode();
        this.name = bean.getNameCn();
        this.nameEn = bean.getNameEn();
    }

    /**
     * A country with empty code and names, standing for "none chosen".
     */
    public static CountryBean getBlankInstance() {
        CountryBean bean = new CountryBean();
        bean.setId("");
        bean.setName("");
        bean.setNameEn("");
        return bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True for a first-letter header row.
     */
    public boolean isTag() {
        return type == TYPE_LETTER_HEAD;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
