/*
 * Posts a customer email as JSON to the create-payment endpoint and reports the result through a
 * PaymentUrlListener. createPayment builds the body, queues a Volley JsonObjectRequest on one
 * static queue made on the first call, and returns before any reply. A response whose status is
 * true yields payment_url through onUrlReceived. A false status, an unreadable response, a
 * body-building failure or a network error each end in onError with a prefixed message.
 */
package com.syriza.clientfaruk.Helper;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentApiService {

    private static final String CREATE_PAYMENT_URL = "https://api.example/client/create_payment.php";

    /**
     * Each createPayment call ends in exactly one of these two callbacks.
     */
    public interface PaymentUrlListener {
        void onUrlReceived(String paymentUrl);
        void onError(String errorMessage);
    }

    private static RequestQueue requestQueue;

    public static void createPayment(Context context, String customerEmail, final PaymentUrlListener listener) {
        // Every call shares one RequestQueue, built on the application context.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        // POST রিকোয়েস্টের জন্য বডি (Body) তৈরি করা হচ্ছে
        JSONObject postData = new JSONObject();
        try {
            postData.put("email", customerEmail);
        } catch (JSONException e) {
            listener.onError("Failed to create request body: " + e.getMessage());
            return;
        }

        // JsonObjectRequest ব্যবহার করে POST কল করা হচ্ছে
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                CREATE_PAYMENT_URL,
                postData, // এখানে ইমেইল পাঠানো হচ্ছে
                response -> {
                    try {
                        // getBoolean throws if "status" is missing or is not a boolean, so such a
                        // response reaches the parse-failure branch.
                        boolean status = response.getBoolean("status");
                        if (status) {
                            String paymentUrl = response.getString("payment_url");
                            listener.onUrlReceived(paymentUrl);
                        } else {
                            // API থেকে পাওয়া সার্ভারের নির্দিষ্ট এরর মেসেজ listener-এ পাঠানো
                            String message = response.getString("message");
                            listener.onError("API Error: " + message);
                        }
                    } catch (JSONException e) {
                        listener.onError("Failed to parse server response: " + e.getMessage());
                    }
                },
                error -> {
                    // নেটওয়ার্ক এরর বা অন্য কোনো সার্ভার এরর হলে
                    String errorMessage = "Unknown network error";
                    // Some Volley errors, such as timeouts, carry no message, so the fallback text
                    // is kept.
                    if (error.getMessage() != null) {
                        errorMessage = error.getMessage();
                    }
                    listener.onError("Server Request Failed: " + errorMessage);
                    Log.e("PaymentApiError", error.toString()); // ডিবাগ করার জন্য লগ করা
                }
        );

        // Adding the request starts it asynchronously; the listener is called later, on the main
        // thread by Volley's default delivery.
        requestQueue.add(jsonObjectRequest);
    }
}
