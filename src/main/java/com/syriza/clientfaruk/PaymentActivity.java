package com.syriza.clientfaruk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.syriza.clientfaruk.Helper.PaymentApiService;

/**
 * Shows the gateway's payment page and returns RESULT_OK with "invoiceId" when the gateway sends the
 * browser to the success address, RESULT_CANCELED on the cancel address or an error.
 */
public class PaymentActivity extends AppCompatActivity {

    private static final String SUCCESS_URL = "https://api.example/client/payment_success.php";
    private static final String CANCEL_URL = "https://api.example/client/payment_cancel.php";

    private WebView paymentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_payment);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        paymentWebView = findViewById(R.id.paymentWebView);
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(SUCCESS_URL)) {
                    Intent data = new Intent();
                    data.putExtra("invoiceId", Uri.parse(url).getQueryParameter("invoice_id"));
                    setResult(RESULT_OK, data);
                    finish();
                    return true;
                } else if (url.startsWith(CANCEL_URL)) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return true;
                }
                return false;
            }
        });

        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        PaymentApiService.createPayment(this, email, new PaymentApiService.PaymentUrlListener() {
            @Override
            public void onUrlReceived(String paymentUrl) {
                paymentWebView.loadUrl(paymentUrl);
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(PaymentActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
