/*
 * Follows the privacy entry from ProtocolsActivity to ProtocolActivity. The entry starts an intent
 * with type 2, and the page opened with that intent is titled as the privacy policy. The page
 * loads a URL carrying a time query parameter, forbids mixed content and installs
 * ProtocolWebViewClient.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.install.ProtocolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void privacyEntryShowsThePrivacyPolicyPage() {
        ProtocolsActivity protocols = Robolectric.buildActivity(ProtocolsActivity.class).setup().get();
        assertEquals("使用协议", protocols.getTitle().toString());
        protocols.findViewById(R.id.privacy_policy).performClick();
        Intent intent = shadowOf(protocols).getNextStartedActivity();
        // getIntExtra falls back to 0 if the extra is missing, so this confirms the entry set type
        // 2.
        assertEquals(2, intent.getIntExtra("type", 0));

        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("隐私政策", page.getTitle().toString());
        WebView web = page.findViewById(R.id.web);
        // Only the prefix is compared because the time parameter changes from one load to the
        // next.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://pages.medbox.example/yinsi-mini.html?time="));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertTrue(shadowOf(web).getWebViewClient() instanceof ProtocolWebViewClient);
    }
}
