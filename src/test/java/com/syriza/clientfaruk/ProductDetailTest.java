package com.syriza.clientfaruk;

import static com.syriza.clientfaruk.StandInServerRule.waitUntil;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Rule
    public StandInServerRule host = new StandInServerRule();

    private static String text(Product_Detail activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLatestCourseAndTheUsersPurchaseState() throws Exception {
        FirebaseAuth.getInstance().signIn("rahim@example.com");
        Product_Detail activity = Robolectric.buildActivity(Product_Detail.class).setup().get();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("লোড হচ্ছে...", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());

        waitUntil(() -> text(activity, R.id.add_to_cart_button).equals("Buy now")
                && !text(activity, R.id.product_title).isEmpty());
        assertFalse(loading.isShowing());
        assertEquals("Java for Android", text(activity, R.id.product_title));
        assertEquals("New batch", text(activity, R.id.image_overlay_text));
        assertEquals("৳1500", text(activity, R.id.current_price));
        TextView originalPrice = activity.findViewById(R.id.original_price);
        assertEquals("৳3000", originalPrice.getText().toString());
        assertTrue((originalPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_button).getVisibility());
        assertEquals("40", text(activity, R.id.tv_lectures_count));
        assertEquals("25", text(activity, R.id.tv_hours_count));
        assertEquals("Lifetime", text(activity, R.id.tv_access_type));
    }

    @Test
    public void emptyOriginalPriceIsHidden() throws Exception {
        Path dir = Files.createTempDirectory("stub");
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.dir"), "data.tsv")), UTF_8);
        Files.write(dir.resolve("data.tsv"), data.replace("\t1500\t3000\t", "\t1500\t\t").getBytes(UTF_8));
        host.server.stop();
        host.start(dir);
        Product_Detail activity = Robolectric.buildActivity(Product_Detail.class).setup().get();

        waitUntil(() -> text(activity, R.id.tv_access_type).equals("Lifetime"));
        assertEquals("৳1500", text(activity, R.id.current_price));
        assertEquals(View.GONE, activity.findViewById(R.id.original_price).getVisibility());
    }

    @Test
    public void unknownUserGetsTheServersMessage() throws Exception {
        FirebaseAuth.getInstance().signIn("nobody@example.com");
        Robolectric.buildActivity(Product_Detail.class).setup();

        waitUntil(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nobodySignedInCannotBuy() throws Exception {
        Product_Detail activity = Robolectric.buildActivity(Product_Detail.class).setup().get();
        assertEquals("No users logged in.", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ((Button) activity.findViewById(R.id.add_to_cart_button)).performClick();
        assertEquals("No users logged in.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableServerGivesVolleyError() throws Exception {
        host.server.stop();
        Robolectric.buildActivity(Product_Detail.class).setup();

        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Volley Error: "));
    }
}
