package com.syriza.clientfaruk;

import static com.syriza.clientfaruk.StandInServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.syriza.clientfaruk.Helper.PaymentApiService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Rule
    public StandInServerRule host = new StandInServerRule();

    @Test
    public void createPaymentReportsTheAddressOrTheApiError() throws Exception {
        List<String> reports = Collections.synchronizedList(new ArrayList<>());
        PaymentApiService.PaymentUrlListener listener = new PaymentApiService.PaymentUrlListener() {
            @Override
            public void onUrlReceived(String paymentUrl) {
                reports.add("url " + paymentUrl);
            }

            @Override
            public void onError(String errorMessage) {
                reports.add("error " + errorMessage);
            }
        };
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentApiService.createPayment(context, "nadia@example.com", listener);
        PaymentApiService.createPayment(context, "nobody@example.com", listener);

        waitUntil(() -> reports.size() == 2);
        Collections.sort(reports);
        assertEquals("error API Error: Unknown customer email", reports.get(0));
        assertTrue(reports.get(1).startsWith("url https://api.example/client/payment_page.php?invoice_id="));
    }

    /** Signs a user in, opens the course screen and taps its button: PaymentActivity starts for a result. */
    private ActivityController<Product_Detail> openCourseAndBuy(String email) throws Exception {
        FirebaseAuth.getInstance().signIn(email);
        ActivityController<Product_Detail> course = Robolectric.buildActivity(Product_Detail.class).setup();
        TextView button = course.get().findViewById(R.id.add_to_cart_button);
        TextView price = course.get().findViewById(R.id.current_price);
        waitUntil(() -> button.getText().toString().equals("Buy now") && !price.getText().toString().isEmpty());
        button.performClick();
        return course;
    }

    /**
     * Runs the PaymentActivity that the course screen started and plays the browser: fetches the payment page,
     * takes its redirect and hands that address to the activity's WebViewClient. Then the course screen gets
     * the activity's result.
     */
    private void pay(ActivityController<Product_Detail> course, boolean paid) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(course.get()).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("1500", started.intent.getStringExtra("AMOUNT"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        WebView webView = payment.findViewById(R.id.paymentWebView);
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);

        String paymentUrl = shadowOf(webView).getLastLoadedUrl();
        if (paid) host.server.markPaid(Uri.parse(paymentUrl).getQueryParameter("invoice_id"));
        HttpURLConnection page = (HttpURLConnection) new URL(paymentUrl).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page.getHeaderField("Location"));

        assertTrue(payment.isFinishing());
        shadowOf(course.get()).receiveResult(started.intent, shadowOf(payment).getResultCode(),
                shadowOf(payment).getResultIntent());
    }

    @Test
    public void unpaidPaymentShowsTheFailureDialogAndRetryStartsAgain() throws Exception {
        ActivityController<Product_Detail> course = openCourseAndBuy("nadia@example.com");
        pay(course, false);

        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.findViewById(R.id.btn_retry).performClick();
        assertFalse(failed.isShowing());
        Intent again = shadowOf(course.get()).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void paidInvoiceShowsTheSuccessDialogAndMakesTheUserPremium() throws Exception {
        ActivityController<Product_Detail> course = openCourseAndBuy("rahim@example.com");
        pay(course, true);

        Dialog success = ShadowDialog.getLatestDialog();
        TextView invoice = success.findViewById(R.id.dialog_invoice_id);
        assertTrue(invoice.getText().toString().matches("Invoice ID: [0-9A-F]{12}"));
        success.findViewById(R.id.btn_ok).performClick();
        assertFalse(success.isShowing());

        course.pause().stop().restart().resume();
        TextView button = course.get().findViewById(R.id.add_to_cart_button);
        waitUntil(() -> button.getText().toString().equals("Go To Cource"));
        button.performClick();
        assertTrue(course.get().isFinishing());
    }
}
