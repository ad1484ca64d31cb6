package billing;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the payment service that the buying screens pay through; that service is not part
 * of the project and is not rebuilt. It takes no money and answers unpaid. Only a test's own call
 * to setPaidForTest makes it answer paid.
 */
public class PayService {
    private static boolean paid;

    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Asks for the amount; true only when the payment went through. */
    public static boolean pay(Context context, String subject, double amount) {
        Log.i("PayService", "payment stand-in: " + subject + " " + amount + " -> " + (paid ? "paid" : "unpaid"));
        return paid;
    }
}
