package moudle.cj.common.utils;

import android.util.Base64;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Exact decimal arithmetic for money, money formats, ids, digests and the password encryption.
 */
public class MathUtils {

    /**
     * Public key (X.509, Base64) the passwords are encrypted with when the caller names none; the
     * server holds its private key.
     */
    private static final String DEFAULT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeU+VF7Q/Pw0YRV6DdDy2mEwYxPSk3c/XPoGwnZ54knUW99MpK9YUwyiWAkWWrMixAWiIlBQpU5ekqy61pPQI7SzcjK1deNimWk/6RrVdAkD6Lugelz007Sh8QFU+/F7EIdkTQP8oD26H02Mn001MMQ0R15On1ArY/oxwgpBBm5QIDAQAB";

    private static final String RSA_ALGORITHM = "RSA";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 with scale decimals, rounded by roundingMode. A zero divisor gives 0.
     */
    public static double divide(double v1, double v2, int scale, RoundingMode roundingMode) {
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, roundingMode).doubleValue();
    }

    /**
     * Money with two decimals, cut (not rounded) to the cent: 12.349 gives "12.34".
     */
    public static String formatString2DotMoneyByFloorMode(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.FLOOR).toPlainString();
    }

    /**
     * The same for an amount given as text; text that is no number counts as 0.
     */
    public static String formatString2DotMoneyByFloorMode(String money) {
        double value = 0;
        if (money != null) {
            try {
                value = Double.parseDouble(money.trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        return formatString2DotMoneyByFloorMode(value);
    }

    /**
     * The value cut to scale decimals towards negative infinity: (72.345, 2) gives 72.34.
     */
    public static double formatMoneybyFloorMode(double money, int scale) {
        return BigDecimal.valueOf(money).setScale(scale, RoundingMode.FLOOR).doubleValue();
    }

    /**
     * The value with thousand separators and scale decimals, cut to that scale:
     * (1234567.891, 2) gives "1,234,567.89".
     */
    public static String format2ThousandNum(double num, int scale) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.FLOOR);
        return format.format(BigDecimal.valueOf(num).setScale(scale, RoundingMode.FLOOR));
    }

    /**
     * A random id without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; "" for null.
     */
    public static String getStringMD5(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
            return "";
        }
    }

    /**
     * The text encrypted with the default public key, as Base64.
     */
    public static String encryptByPublicKey(String data) {
        if (data == null) {
            return "";
        }
        return encryptByPublicKey(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The bytes encrypted with the default public key, as Base64.
     */
    public static String encryptByPublicKey(byte[] data) {
        return new String(encryptByPublicKey(data, DEFAULT_PUBLIC_KEY.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /**
     * RSA (PKCS#1 padding) encryption of data with publicKey, the Base64 text of an X.509 public
     * key. Returns the Base64 text of the result as bytes; an empty array when the key is not a
     * usable RSA key.
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance(RSA_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data);
            return Base64.encode(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogHelper.e("encryptByPublicKey: " + e);
            return new byte[0];
        }
    }
}
