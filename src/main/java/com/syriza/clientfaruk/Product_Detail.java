/*
 * Shows one course's details and lets a logged-in user pay for it. onCreate wires the views,
 * starts a GET for the latest course, and fills the screen from its JSON in populateUi. onStart
 * posts the Firebase user's email to a profile endpoint and sets the buy button's label from
 * is_premium. The button's click reads that label back: with the premium label it closes the
 * screen, otherwise it launches PaymentActivity through paymentLauncher, whose result opens the
 * success or failure dialog. Payment uses whatever price the course fetch last put on screen.
 */
package com.syriza.clientfaruk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.syriza.clientfaruk.Helper.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references filled by findViews; the network callbacks, the click handler and the
 * dialogs all read or write these same fields on the main thread.
 */
public class Product_Detail extends AppCompatActivity {
    private ImageView productImage;
    private TextView productTitle,currentPrice, originalPrice, imageOverlayText,
            tvLecturesCount, tvHoursCount, tvAccessType, productDescription;
    private Button addToCartButton;
    private ImageView playButton;
    private ProgressBar progressBar;
    LinearLayout layout;
    private LoadingDialog loadingDialog;

    /**
     * GET endpoint expected to answer with success plus either course_details or message, read in
     * fetchLatestCourseDetails.
     */
    private static final String FETCH_URL = "https://courses.example/client/get_latest_course.php";

    private RequestQueue requestQueue;


    //===============================Payment===============================================
    // Payment ResultLauncher declaration
    private ActivityResultLauncher<Intent> paymentLauncher;
    {
        // Registered in an instance initializer so it happens while the activity is being
        // constructed; the Activity Result API requires registration before the activity reaches
        // STARTED.
        paymentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK and RESULT_CANCELED are handled, so any other code
                    // PaymentActivity returns shows no dialog. A missing data Intent still counts
                    // as success, with a null invoice id.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String invoiceId = null;
                        if (data != null) {
                            invoiceId = data.getStringExtra("invoiceId");
                        }
                        // Payment Success-এ কল হবে
                        showSuccessDialog(invoiceId);
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        // Payment Failed/Cancelled-এ কল হবে
                        showFailureDialog();
                    }
                }
        );
    }

    /**
     * পেমেন্ট সাকসেস ডায়ালগ দেখানোর ফাংশন
     */
    private void showSuccessDialog(String invoiceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_payment_success, null);
        builder.setView(dialogView);
        builder.setCancelable(false); // ব্যাবহারকারীকে ডায়ালগে ক্লিক করতে হবে

        TextView tvInvoiceId = dialogView.findViewById(R.id.dialog_invoice_id);
        Button btnOk = dialogView.findViewById(R.id.btn_ok);

        // A null id, from no data Intent or no invoiceId extra, is shown as N/A rather than the
        // word null.
        if (invoiceId != null) {
            tvInvoiceId.setText("Invoice ID: " + invoiceId);
        } else {
            tvInvoiceId.setText("Invoice ID: N/A");
        }

        final AlertDialog dialog = builder.create();
        // ডায়ালগের পেছনের কালো পর্দা দূর করার জন্য
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // This is the only way to close the dialog, because it is not cancelable.
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * পেমেন্ট ফেইলড ডায়ালগ দেখানোর ফাংশন
     */
    private void showFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_payment_failed, null);
        builder.setView(dialogView);
        builder.setCancelable(false); // ব্যাবহারকারীকে ডায়ালগে ক্লিক করতে হবে

        Button btnRetry = dialogView.findViewById(R.id.btn_retry);
        Button btnClose = dialogView.findViewById(R.id.btn_close);

        final AlertDialog dialog = builder.create();
        // ডায়ালগের পেছনের কালো পর্দা দূর করার জন্য
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Dismissing first keeps the failure dialog from staying over the new payment flow;
        // startPayment rereads the price view, so the retry asks for the same amount.
        btnRetry.setOnClickListener(v -> {
            dialog.dismiss();
            // পেমেন্ট আবার শুরু করুন
            startPayment();
        });

        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Dark status-bar icons, for a light background under the bar that edge-to-edge made
        // transparent.
        insetsController.setAppearanceLightStatusBars(true);
        setContentView(R.layout.activity_product_detail);
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by the
        // bar insets. Returning the insets unconsumed passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // 1. Initialize views
        findViews();
        // 2. Initialize Volley and Loading Dialog
        requestQueue = Volley.newRequestQueue(this);
        // Order matters: findViews runs first and the dialog exists before
        // fetchLatestCourseDetails, because the fetch shows the dialog at once and its callback
        // writes to the views.
        loadingDialog = new LoadingDialog(this);
        // 3. Start fetching data
        fetchLatestCourseDetails();
        // 4. Set up button click listener
        Button payButton = findViewById(R.id.add_to_cart_button);
        // payButton is the same view as addToCartButton (same id), so the label read here is the
        // one loadUserProfile set.
        payButton.setOnClickListener(view -> {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = mAuth.getCurrentUser();
            if (currentUser != null) {// Already purchased: go back to the course
                // The label must match the text set in loadUserProfile character for character;
                // any other label, including the layout's initial one, starts a payment.
                if (payButton.getText().toString().equals("Go To Cource")){
                    finish();
                }else {
                    //------- payment part-----
                    startPayment();

                }

            }
            else {
                Toast.makeText(this, "No users logged in.", Toast.LENGTH_SHORT).show();

            }


        });

    }

    // Payment Activity শুরু করার ফাংশন
    private void startPayment() {
        Intent intent = new Intent(Product_Detail.this, PaymentActivity.class);
        // populateUi writes the price as ৳ plus the server value, so stripping the symbol gives
        // the raw amount, e.g. ৳499 becomes 499. If the fetch has not completed, this sends
        // whatever text the view holds.
        intent.putExtra("AMOUNT", currentPrice.getText().toString().replace("৳", ""));

        // Payment Activity লঞ্চ করুন এবং রেজাল্টের জন্য অপেক্ষা করুন
        paymentLauncher.launch(intent);
    }

    // Helper method to find all views by their ID
    private void findViews() {
        // Must run after setContentView; every later callback assumes these fields are set.
        productImage = findViewById(R.id.product_image);
        playButton = findViewById(R.id.play_button);
        imageOverlayText = findViewById(R.id.image_overlay_text);
        productTitle = findViewById(R.id.product_title);
        currentPrice = findViewById(R.id.current_price);
        originalPrice = findViewById(R.id.original_price);
        addToCartButton = findViewById(R.id.add_to_cart_button);
        tvLecturesCount = findViewById(R.id.tv_lectures_count);
        tvHoursCount = findViewById(R.id.tv_hours_count);
        tvAccessType = findViewById(R.id.tv_access_type);
        productDescription = findViewById(R.id.product_description);
        layout = findViewById(R.id.layout);
    }


    private void fetchLatestCourseDetails() {
        // Shown before queueing and hidden in both the response path and the error path, so a
        // failed request doesn't leave the dialog up.
        loadingDialog.show("লোড হচ্ছে...");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, FETCH_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialog.hide();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Expected shape: success true with a course_details object, or
                            // success false with a message. A missing key throws and lands in the
                            // catch below.
                            if (jsonObject.getBoolean("success")) {
                                JSONObject details = jsonObject.getJSONObject("course_details");
                                // populateUi can throw part way through; views it already set keep
                                // their new values and the parsing toast appears.
                                populateUi(details);
                            } else {
                                Toast.makeText(Product_Detail.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Product_Detail.this, "JSON Parsing Error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.hide();
                Toast.makeText(Product_Detail.this, "Volley Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // Volley delivers both listeners on the main thread, which is why they can touch views
        // directly.
        requestQueue.add(stringRequest);
    }

    /**
     * Every getString throws JSONException on a missing key, so each key read here must be
     * present, including video_url and original_price, even though their views may end up hidden.
     */
    private void populateUi(JSONObject details) throws JSONException {
        // Set text views
        productTitle.setText(details.getString("title"));
        productDescription.setText(details.getString("description"));
        imageOverlayText.setText(details.getString("image_overlay_text"));
        // Load image using Glide
        Glide.with(this)
                .load(details.getString("image_url"))
                .placeholder(R.drawable.saifur) // Optional placeholder
                .into(productImage);
        // Set play button visibility based on video_url
        String videoUrl = details.getString("video_url");
        // org.json returns a JSON null as the text null, so that string is treated like an empty
        // URL and hides the play button.
        if (videoUrl != null && !videoUrl.isEmpty() && !videoUrl.equals("null")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        currentPrice.setText("৳" + details.getString("current_price"));
        String origPrice = details.getString("original_price");
        // Shown only when the value reads as a number above zero: 999 shows a struck-through ৳999,
        // while 0, null or non-numeric text make optDouble yield 0 or fail the check, and the view
        // is hidden.
        if (origPrice != null && !origPrice.equals("null") && details.optDouble("original_price", 0) > 0) {
            originalPrice.setText("৳" + origPrice);
            // OR keeps the view's existing paint flags and adds strike-through.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPrice.setVisibility(View.VISIBLE);
        } else {
            originalPrice.setVisibility(View.GONE);
        }
        // Set stat values
        tvLecturesCount.setText(details.getString("lectures_count"));
        tvHoursCount.setText(details.getString("hours_count"));
        tvAccessType.setText(details.getString("access_type"));
    }

    /**
     * POST endpoint that returns success, name and is_premium for the email sent in the form body.
     */
    String PROFILE_URL = "https://courses.example/client/get_user_details.php";
    @Override
    protected void onStart() {
        super.onStart();
        //-----profile load----
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // onStart runs each time the activity becomes visible again, so the button label is
        // refreshed after returning from another screen such as payment.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {

            String userEmail = currentUser.getEmail();

            loadUserProfile(userEmail);

        } else {
            Toast.makeText(this, "No users logged in.", Toast.LENGTH_SHORT).show();

        }
    }
    private void loadUserProfile(String email) {
        loadingDialog.show("লোড হচ্ছে...");

        // The email goes as a form parameter through getParams, which Volley uses to build the
        // POST body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, PROFILE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("res",response);
                        loadingDialog.hide();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean success = jsonObject.getBoolean("success");

                            if (success) {
                                // JSON থেকে ডাটা পার্স করে View-এ সেট করা হচ্ছে
                                jsonObject.getString("name");
                                // is_premium picks the button label, which the click handler in
                                // onCreate reads back to decide between finish and payment.
                                boolean isSubscribed = jsonObject.getBoolean("is_premium");

                                if (isSubscribed) {
                                    addToCartButton.setText("Go To Cource");

                                }else {
                                    addToCartButton.setText("Buy now");


                                }
                            } else {
                                // When success is false the label keeps its previous value.
                                Toast.makeText(Product_Detail.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Product_Detail.this, "JSON Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.hide();
                Toast.makeText(Product_Detail.this, "Volley Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email); // ইমেইল পাঠানো হচ্ছে
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }
}
