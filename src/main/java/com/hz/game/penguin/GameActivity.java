/*
 * Hosts the game screen: it builds the Game, binds it to GameView and passes touches to it.
 * Messages that Game posts turn into UI work on the main thread through _handler. When a round
 * ends, a panel is filled with the score and the ad area appears unless the ad-free check passes.
 * The panel's buttons are then revealed one at a time with random slide animations, and each
 * animation's end triggers the next reveal. Sound goes through a static SoundManager, swapped
 * between a real and a silent one by the music toggle.
 */
package com.hz.game.penguin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.droidhen.api.promptclient.more.MoreHelper;
import com.droidhen.api.promptclient.prompt.PromptUtil;
import com.droidhen.api.promptclient.util.ShareMsgType;
import com.droidhen.api.promptclient.util.ShareUtil;
import com.droidhen.api.scoreclient.ui.HighScoresHelper;
import com.droidhen.api.scoreclient.ui.OnSubmitListener;
import com.droidhen.api.scoreclient.widget.UsernameEdit;
import com.hz.game.penguin.global.AdController;
import com.hz.game.penguin.global.CCPrefs;
import com.hz.game.penguin.global.GlobalSession;
import com.hz.game.penguin.global.SoundManager;
import com.hz.game.penguin.pay.paypal.AdFree;
import com.hz.game.penguin.pay.paypal.PayActivity;
import com.hz.game.util.CustomizeFontMgr;
import com.hz.game.util.FeedbackUtil;
import com.hz.game.util.Redirect;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class GameActivity extends Activity implements OnSubmitListener {

	public static String SERVER = "http://score-server.example/score";

	private Game _game;
	private GameView _gameView;
	private ImageView _musicView;
	/**
	 * Static, so it outlives a replaced activity. applyMusic reuses an existing real manager
	 * instead of building another.
	 */
	private static SoundManager soundManager;

	/**
	 * Built on the main thread, so Game can post messages from other threads while only this
	 * handler touches the views.
	 */
	Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.msg_game_over:
				initGameOverView(msg.arg1);
				break;
			case R.id.msg_show_ad:
				showAd();
				break;

			}
		}
	};
	/**
	 * Loads the ad at most once per activity instance, however often showAd runs.
	 */
	private AtomicBoolean adShown = new AtomicBoolean(false);
	/**
	 * Entry animations, one picked at random for each revealed view.
	 */
	private static int[] ANIMS = {
			R.anim.slide_in_vertical,
			R.anim.slide_in_vertical_from_bottom,
			R.anim.slide_in_from_left,
			R.anim.slide_in_from_right,
	};
	AnimHandler _animHandler;

	/**
	 * Each finished reveal asks _animHandler for the next view, which chains the reveals.
	 */
	Animation.AnimationListener _animListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(final Animation arg0) {
			_animHandler.sendEmptyMessage(0);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	/**
	 * Order matters. The window feature must be requested before setContentView. Views must exist
	 * before initGame binds the view and before applyMusic sets the toggle image. The sound
	 * manager must be set before waitStart plays its effect.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.game);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		GlobalSession.init(this);
		CustomizeFontMgr.setFont(this);
		initViews();
		initGame();
		applyMusic(CCPrefs.isSoundEnabled(this));
		waitStart();
		PromptUtil.fetch(this);
	}

	/**
	 * Cancel just closes the dialog, and upgrade opens the payment screen and finishes this
	 * activity. The neutral button opens a store page and finishes only if some activity accepted
	 * the intent.
	 */
	private void showPurchaseDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.item_desc).setMessage(R.string.item_detail)
				.setNegativeButton(android.R.string.cancel, null);

		DialogInterface.OnClickListener upgradeListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				upgrade();
				finish();
			}
		};
		builder.setPositiveButton(R.string.upgrade, upgradeListener);

		DialogInterface.OnClickListener penguin2Listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.hz.game.penguin2"));
				try {
					startActivity(intent);
					finish();
				} catch (ActivityNotFoundException e) {
				}
			}
		};
		builder.setNeutralButton("Penguin II", penguin2Listener);
		builder.show();
	}

	void upgrade() {
		Intent intent = new Intent(this, PayActivity.class);
		startActivity(intent);
	}

	/**
	 * Each handler returns true to mark the click consumed.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem option = MenuUtil.addMenu(menu, this, R.string.option);
		option.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				Intent intent = new Intent(GameActivity.this,
						OptionActivity.class);
				startActivity(intent);
				return true;
			}
		});
		MenuItem feedback = MenuUtil.addMenu(menu, this, R.string.feedback);
		feedback.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				FeedbackUtil.feedback(GameActivity.this);
				return true;
			}
		});
		MenuItem upgrade = MenuUtil.addMenu(menu, this, R.string.upgrade);
		upgrade.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				showPurchaseDialog();
				return true;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	private void initViews() {
		_gameView = (GameView) findViewById(R.id.game_area);
		_musicView = (ImageView) findViewById(R.id.toggle_music);
		_musicView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean enable = !CCPrefs.isSoundEnabled(GameActivity.this);
				CCPrefs.enableSound(GameActivity.this, enable);
				applyMusic(enable);
			}
		});
		// Both retry buttons replace this activity with a fresh one rather than resetting _game.
		Redirect.clickBtnToReplace(this, R.id.retry, GameActivity.class);
		Redirect.clickBtnToReplace(this, R.id.instant_retry,
				GameActivity.class);
	}

	public void retry() {
	}

	/**
	 * Enabling keeps an existing real manager or creates one. Disabling releases any manager and
	 * installs the silent one. Either way, soundManager is non-null afterwards.
	 */
	private synchronized void applyMusic(boolean enable) {
		if (enable) {
			if (soundManager != null) {
				if (!(soundManager instanceof SoundManagerImpl)) {
					soundManager = new SoundManagerImpl(this);
				}
			} else {
				soundManager = new SoundManagerImpl(this);
			}
			_musicView.setBackgroundResource(R.drawable.music_enable);
		} else {
			if (soundManager != null) {
				soundManager.release();
			}
			soundManager = new MockSoundManager();
			_musicView.setBackgroundResource(R.drawable.music_disable);
		}
	}

	/**
	 * Shares this activity's lock with applyMusic, so a play and a swap on this instance never
	 * overlap.
	 */
	public synchronized void playSoundEffect(SoundManager.Type type) {
		if (soundManager != null) {
			soundManager.playSoundEffect(type);
		}
	}

	private void initGame() {
		_game = new Game(this);
		_gameView.bindGame(_game);
	}

	private void waitStart() {
		_game.waitStart();
	}

	/**
	 * Does nothing when ad-free; otherwise the ad area is shown on every call but loaded only
	 * once.
	 */
	private void showAd() {
		if (!AdFree.isAdFree(this)) {
			if (!adShown.getAndSet(true)) {
				AdController.loadAd(this);
			}
			showView(R.id.ad_area, true);
		}
	}

	/**
	 * score is the message's arg1, widened to long. The score is saved, the panel and ad are shown
	 * and the buttons are wired. The five views are then hidden, and a new AnimHandler, starting
	 * at index 0, begins the chained reveal with one message.
	 */
	private void initGameOverView(final long score) {
		_usernameEdit = (UsernameEdit) findViewById(R.id.username_edit);
		_usernameEdit.showHint(true);
		_usernameEdit.saveScore(score, 0);
		final String scoreText = Long.toString(score);
		findViewById(R.id.gameover_pannel).setVisibility(View.VISIBLE);
		showAd();
		final TextView scoreView = (TextView) findViewById(R.id.score);
		scoreView.setText(getString(R.string.score, score));

		final View shareView = findViewById(R.id.share);
		final View submitView = findViewById(R.id.submit);
		final View moreView = findViewById(R.id.more);
		final View retryView = findViewById(R.id.retry);

		moreView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MoreHelper.showMoreGames(GameActivity.this,
						AdController.INSTANCE);
			}
		});
		submitView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				HighScoresHelper.submitHighScore(GameActivity.this, null, 0,
						score, GameActivity.this);
			}
		});
		shareView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShareUtil.share(GameActivity.this, scoreText, null);
			}
		});
		// The reveal follows this order: share first, retry last.
		View[] views = new View[] { shareView, scoreView, submitView, moreView,
				retryView };
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(View.GONE);
		}

		showView(R.id.gameover_pannel, true);

		_animHandler = new AnimHandler(views);
		_animHandler.sendEmptyMessage(0);
		PromptUtil.show(this, true, ShareMsgType.Score, scoreText, null, null);
	}

	private void submit(long score) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return _game.onTouchEvent(event);
	}

	private void showView(int id, boolean visible) {
		findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void sendEmptyMessage(int what) {
		_handler.sendEmptyMessage(what);
	}

	public void sendEmptyMessageDelay(int what, long delay) {
		_handler.sendEmptyMessageDelayed(what, delay);
	}

	/**
	 * arg1 carries the score through to initGameOverView.
	 */
	public void sendMessage(int what, int arg1, int arg2) {
		Message msg = _handler.obtainMessage(what, arg1, arg2);
		msg.sendToTarget();
	}

	/**
	 * The instant-retry button is shown only in the ad-free build state, and is hidden otherwise
	 * whatever visible is.
	 */
	public void showRetryButton(boolean visible) {
		if (AdFree.isAdFree(this)) {
			showView(R.id.instant_retry, visible);
		} else {
			showView(R.id.instant_retry, false);
		}
	}

	/**
	 * _next indexes the next view to reveal. Once every view is shown, further messages do nothing.
	 */
	class AnimHandler extends Handler {
		private Random _randomSrc = new Random();
		private View[] _views;
		private int _next = 0;

		public AnimHandler(View[] views) {
			_views = views;
		}

		@Override
		public void handleMessage(Message msg) {
			// show the next view with a randomly chosen animation

			if (_next == _views.length) {

			} else {
				View view = _views[_next];

				// The bound is ANIMS.length, so the index always stays in range.
				int id = ANIMS[_randomSrc.nextInt(ANIMS.length)];
				view.setVisibility(View.VISIBLE);
				view.setEnabled(true);
				Animation anim = AnimationUtils.loadAnimation(GameActivity.this,
						id);
				// Ad-free users get 10 ms reveals instead of 400 ms, so the chain ends almost at
				// once.
				anim.setDuration(AdFree.isAdFree(GameActivity.this) ? 10 : 400);
				anim.setAnimationListener(_animListener);
				view.startAnimation(anim);
				// Advances before the animation ends; its listener then posts the message that
				// reveals _views[_next].
				_next++;
			}
		}
	}

	UsernameEdit _usernameEdit;

	@Override
	public void OnSubmit(String name) {
		// Restarts by replacing the activity when no name is given or changeUserName returns true;
		// otherwise the panel stays.
		if (name == null || _usernameEdit.changeUserName(name)) {
			Redirect.replaceActivity(this, GameActivity.class);
		}
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        // This dialog id yields the score client's input-name dialog.
        case HighScoresHelper.DIALOG_INPUT_NAME:
            dialog = HighScoresHelper.createInputNameDialog(this, null);
            break;
        // Any other id falls back to Activity's default.
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

}
