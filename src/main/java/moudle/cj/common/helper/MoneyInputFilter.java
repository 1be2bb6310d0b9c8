package moudle.cj.common.helper;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Lets a field take only a non-negative decimal amount with at most decimalLength decimals and,
 * when a maximum is set, no more than that value.
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;
    private double maxValue = -1;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    /**
     * A negative value means no maximum.
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // A leading point becomes "0."
        if (result.equals(".")) {
            return dstart == 0 && input.equals(".") ? "0." : "";
        }
        if (!result.matches("[0-9]*\\.?[0-9]*")) {
            return "";
        }
        int pointIndex = result.indexOf('.');
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > decimalLength) {
            return "";
        }
        if (decimalLength <= 0 && pointIndex >= 0) {
            return "";
        }
        if (maxValue >= 0) {
            try {
                if (new BigDecimal(result.endsWith(".") ? result + "0" : result).compareTo(BigDecimal.valueOf(maxValue)) > 0) {
                    return "";
                }
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return null;
    }
}
