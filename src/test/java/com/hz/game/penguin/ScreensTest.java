/*
 * Plays rounds through Play, then presses the game-over buttons, menu items and dialogs. Each test
 * checks the intent a press starts, whether the activity finishes, and what reaches the score
 * client, the preferences, toasts and AdFree. The payment tests build PayActivity and
 * PayPalActivity straight from the intents the app starts, and feed results directly into
 * onActivityResult.
 */
package com.hz.game.penguin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.droidhen.api.scoreclient.ui.ScoreClientManager;
import com.droidhen.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.google.ads.AdView;
import com.hz.game.penguin.global.CCPrefs;
import com.hz.game.penguin.global.Constants;
import com.hz.game.penguin.global.SoundManager;
import com.hz.game.penguin.pay.paypal.AdFree;
import com.hz.game.penguin.pay.paypal.PayActivity;
import com.paypal.android.MEP.PayPalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game-over panel's buttons, the music toggle, the menu and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void musicToggleFlipsSettingIconAndSound() throws Exception {
		// Sound is enabled through a first launch, so the second launch starts with sound on and
		// builds a SoundManagerImpl.
		CCPrefs.enableSound(Play.launch(), true);
		GameActivity activity = Play.launch();
		SoundManager sound = ReflectionHelpers.getStaticField(GameActivity.class, "soundManager");
		// Robolectric's SoundPool shadow records which resources were played; the test expects
		// wait_start to have played by the end of launch.
		assertTrue(shadowOf((android.media.SoundPool) ReflectionHelpers.getField(sound, "_soundPool"))
				.wasResourcePlayed(R.raw.wait_start));
		View music = activity.findViewById(R.id.toggle_music);
		// Turning the music off saves the setting, swaps the static manager for a MockSoundManager
		// and shows the disabled icon; the second click reverses all three.
		music.performClick();
		assertFalse(CCPrefs.isSoundEnabled(activity));
		assertTrue(ReflectionHelpers.getStaticField(GameActivity.class, "soundManager") instanceof MockSoundManager);
		assertEquals(R.drawable.music_disable, shadowOf(music.getBackground()).getCreatedFromResId());
		music.performClick();
		assertTrue(CCPrefs.isSoundEnabled(activity));
		assertTrue(ReflectionHelpers.getStaticField(GameActivity.class, "soundManager") instanceof SoundManagerImpl);
		assertEquals(R.drawable.music_enable, shadowOf(music.getBackground()).getCreatedFromResId());
	}

	@Test
	public void retryReplacesTheGame() throws Exception {
		GameActivity activity = Play.launch();
		Play.round(activity, 15);
		activity.findViewById(R.id.retry).performClick();
		assertReplacedBy(activity, GameActivity.class);
	}

	private static void assertReplacedBy(Activity activity, Class<?> next) {
		// Checks that the next started activity has the expected class and that the current
		// activity is finishing.
		assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareSendsTheScoreAsText() throws Exception {
		GameActivity activity = Play.launch();
		Play.round(activity, 15);
		activity.findViewById(R.id.share).performClick();
		// The share button starts a chooser whose EXTRA_INTENT holds an ACTION_SEND carrying the
		// bare score as text.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Integer.toString(Play.score(activity)), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void submitAsksForANameThenStartsAFreshGame() throws Exception {
		GameActivity activity = Play.launch();
		Play.round(activity, 15);
		activity.findViewById(R.id.submit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The name field is the last child of the dialog's view.
		ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
		((EditText) form.getChildAt(form.getChildCount() - 1)).setText("Tux");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the OK button posted to the main looper before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Tux", ScoreClientManagerSingleton.getInstance().getUserName());
		// The submitted list keeps the score and the name separated by a tab, and the game then
		// restarts.
		assertEquals(Play.score(activity) + "\tTux", ScoreClientManagerSingleton.getInstance()
				.getScores(ScoreClientManager.SUBMITTED, 0).get(0));
		assertReplacedBy(activity, GameActivity.class);
	}

	@Test
	public void moreGamesShowsAnAd() throws Exception {
		GameActivity activity = Play.launch();
		Play.round(activity, 15);
		activity.findViewById(R.id.more).performClick();
		ViewGroup screen = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The ad is the first view in the dialog's second child, which is the layout MoreHelper
		// hands to showAdInMore.
		AdView ad = (AdView) ((ViewGroup) screen.getChildAt(1)).getChildAt(0);
		assertTrue(ad.getText().toString().contains("sport"));
	}

	@Test
	public void feedbackMailsTheSupportAddress() throws Exception {
		GameActivity activity = Play.launch();
		menu(activity).findMenuItem(activity.getString(R.string.feedback)).click();
		// The feedback item starts a chooser whose wrapped intent carries the mailto URI.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:" + Constants.TS_EMAIL, mail.getDataString());
	}

	private static RoboMenu menu(GameActivity activity) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void wrongSerialIsRefusedAndAdsStay() throws Exception {
		GameActivity game = Play.launch();
		menu(game).findMenuItem(game.getString(R.string.option)).click();
		// Builds OptionActivity from the intent that the option menu item started.
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		EditTextPreference serial = (EditTextPreference) options.findPreference("serial_number");
		// The change listener accepts even a wrong serial, so the text and summary update while
		// the ad-free check fails and a wrong_sn toast shows.
		assertTrue(serial.getOnPreferenceChangeListener().onPreferenceChange(serial, "12345"));
		serial.setText("12345");
		assertEquals("12345", serial.getSummary());
		assertFalse(AdFree.isAdFree(options));
		assertEquals(options.getString(R.string.wrong_sn), ShadowToast.getTextOfLatestToast());
		// A game built after that still shows the ad area on its game-over panel.
		GameActivity next = Robolectric.buildActivity(GameActivity.class).setup().get();
		Play.round(next, 15);
		assertEquals(View.VISIBLE, next.findViewById(R.id.ad_area).getVisibility());
	}

	@Test
	public void upgradeOpensPayActivityWhosePayPalAnswersUnpaid() throws Exception {
		GameActivity game = Play.launch();
		menu(game).findMenuItem(game.getString(R.string.upgrade)).click();
		// Accepting the upgrade dialog replaces the game with PayActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertReplacedBy(game, PayActivity.class);

		ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
				shadowOf(game).getNextStartedActivity()).setup();
		pay.get().findViewById(R.id.pay_confirm).performClick();
		View button = null;
		// The view with id 10001 appears only some time after pay_confirm is clicked, so this
		// polls the main looper for up to about one second.
		for (int i = 0; i < 50 && button == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			button = pay.get().findViewById(10001);
		}
		button.performClick();
		// The button starts the PayPal checkout and expects a result back.
		Intent checkout = shadowOf(pay.get()).getNextStartedActivityForResult().intent;
		ActivityController<PayPalActivity> payPal = Robolectric.buildActivity(PayPalActivity.class, checkout).setup();
		// PayPalActivity finishes at once with RESULT_CANCELED; passing that result back through
		// onActivityResult with request code 1 leaves the ads in place.
		assertTrue(payPal.get().isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(payPal.get()).getResultCode());
		pay.get().onActivityResult(1, shadowOf(payPal.get()).getResultCode(), null);
		assertFalse(AdFree.isAdFree(pay.get()));
	}

	@Test
	public void reportedPaymentRemovesAdsAndShowsInstantRetry() throws Exception {
		// Launched only so that Play resets AdFree's cached state.
		Play.launch();
		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
		// RESULT_OK counts as paid even with an empty result intent; PayActivity then shows a
		// success toast and finishes.
		pay.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertTrue(AdFree.isAdFree(pay));
		assertEquals(pay.getString(R.string.payment_success), ShadowToast.getTextOfLatestToast());
		assertTrue(pay.isFinishing());

		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		Play.round(game, 15);
		// After payment, the game-over panel offers instant retry and hides the ad area.
		assertEquals(View.VISIBLE, game.findViewById(R.id.instant_retry).getVisibility());
		assertEquals(View.GONE, game.findViewById(R.id.ad_area).getVisibility());
		game.findViewById(R.id.instant_retry).performClick();
		assertReplacedBy(game, GameActivity.class);
	}

	@Test
	public void failedPaymentShowsTheError() throws Exception {
		Play.launch();
		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
		// Result code 2 with ERROR_ID -1 shows the generic paypal_error text, while with ERROR_ID
		// 7 the ERROR_MESSAGE itself is shown.
		pay.onActivityResult(1, 2, new Intent().putExtra("com.paypal.android.ERROR_ID", "-1"));
		assertEquals(pay.getString(R.string.paypal_error), ShadowToast.getTextOfLatestToast());
		pay.onActivityResult(1, 2, new Intent().putExtra("com.paypal.android.ERROR_ID", "7")
				.putExtra("com.paypal.android.ERROR_MESSAGE", "card declined"));
		assertEquals("card declined", ShadowToast.getTextOfLatestToast());
		assertFalse(AdFree.isAdFree(pay));
	}
}
