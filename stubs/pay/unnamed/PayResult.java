package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stand-in for the Alipay SDK's result checker (ResultChecker, which no registry serves): the
 * signature of a payment's answer, "resultStatus={..};memo={..};result={..&sign_type="RSA"&sign="..."}",
 * is checked with the server's public key (SHA1withRSA), as the SDK does. An answer that claims
 * success always needs a good signature.
 */
public class PayResult {
    private final String answer;

    public PayResult(String answer) {
        this.answer = answer;
    }

    /** 2 when the signature holds, 1 when it does not, 0 when an answer of failure signs nothing. */
    public int checkSign(String publicKey) {
        int start = answer.indexOf("result={");
        String content = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf('}'));
        if (content.length() == 0 && !answer.contains("resultStatus={9000}")) {
            return 0;
        }
        try {
            String signed = content.substring(0, content.indexOf("&sign_type="));
            int sign = content.indexOf("&sign=\"") + 7;
            Signature check = Signature.getInstance("SHA1WithRSA");
            check.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            check.update(signed.getBytes("UTF-8"));
            return check.verify(Base64.decode(content.substring(sign, content.indexOf('"', sign)), Base64.DEFAULT)) ? 2 : 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
