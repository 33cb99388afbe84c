// Stand-in for EditCard (morxander.editcard, not served by any registry): only the members this app calls.
package morxander.editcard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A card number field. The text is left as typed; the card number is its digits, the card type follows from the
 * number's first digits, and a number is valid when its type is known, its length is one that type issues and it
 * passes the Luhn check.
 */
public class EditCard extends AppCompatEditText {

    private static final String TYPE_UNKNOWN = "Unknown";

    public EditCard(Context context) {
        super(context);
    }

    public EditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The digits of the text, without spaces or other marks.
     */
    public String getCardNumber() {
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }

    /**
     * "Visa", "MasterCard", "American_Express", "Discover", "Diners_Club", "JCB", or "Unknown" when the first
     * digits match none of them.
     */
    public String getCardType() {
        String number = getCardNumber();
        if (number.matches("3[47].*")) {
            return "American_Express";
        }
        if (number.matches("3(0[0-59]|[689]).*")) {
            return "Diners_Club";
        }
        if (number.length() >= 4 && inRange(number, 4, 3528, 3589)) {
            return "JCB";
        }
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("5[1-5].*") || (number.length() >= 4 && inRange(number, 4, 2221, 2720))) {
            return "MasterCard";
        }
        if (number.matches("(6011|64[4-9]|65).*")
                || (number.length() >= 6 && inRange(number, 6, 622126, 622925))) {
            return "Discover";
        }
        return TYPE_UNKNOWN;
    }

    public boolean isValid() {
        String number = getCardNumber();
        int length = number.length();
        boolean isLengthValid;
        switch (getCardType()) {
            case "American_Express":
                isLengthValid = length == 15;
                break;
            case "Diners_Club":
                isLengthValid = length == 14 || length == 16;
                break;
            case "Visa":
                isLengthValid = length == 13 || length == 16 || length == 19;
                break;
            case "MasterCard":
                isLengthValid = length == 16;
                break;
            case "JCB":
            case "Discover":
                isLengthValid = length >= 16 && length <= 19;
                break;
            default:
                isLengthValid = false;
                break;
        }
        return isLengthValid && passesLuhn(number);
    }

    private static boolean inRange(String number, int prefixLength, int low, int high) {
        int prefix = Integer.parseInt(number.substring(0, prefixLength));
        return prefix >= low && prefix <= high;
    }

    /**
     * Luhn: from the right, every second digit is doubled (minus 9 when over 9); the sum must end in 0.
     */
    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean isDoubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (isDoubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            isDoubled = !isDoubled;
        }
        return number.length() > 0 && sum % 10 == 0;
    }
}
