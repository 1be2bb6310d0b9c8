/*
 * Adds to BaseNoResultResponse a result mapping each string key to a list of string-to-string
 * maps; it stays null until setResult is called.
 */
package moudle.cj.common.dataCore.pojo.language;

import java.util.HashMap;
import java.util.List;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

public class LanguageCodeResultPojo extends BaseNoResultResponse {

    public HashMap<String, List<HashMap<String,String>>> getResult() {
        return result;
    }

    public void setResult(HashMap<String, List<HashMap<String,String>>> result) {
        this.result = result;
    }

    private HashMap<String, List<HashMap<String,String>>> result;


}
