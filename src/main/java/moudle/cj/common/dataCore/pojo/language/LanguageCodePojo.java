/*
 * Holds one translation code plus optional Chinese and English display names; each constructor
 * leaves the names it does not take as null.
 */
package moudle.cj.common.dataCore.pojo.language;

public class LanguageCodePojo {

    public String cnName;

    private String enName;

    public String code;

    public LanguageCodePojo(String code, String cnName,String enName) {
        this.code = code;
        this.enName = enName;
        this.cnName = cnName;
    }

    public LanguageCodePojo(String code, String cnName) {
        this.code = code;
        this.cnName = cnName;
    }

    public LanguageCodePojo(String code) {
        this.code = code;
    }
}
