package com.jalvofen.dropthebomb.desktop;

import com.badlogic.gdx.Gdx;
import com.jalvofen.dropthebomb.android.Adds;

/**
 * Stand-in for the platform services behind Adds: ads, sign-in, leaderboard, achievements and the
 * store. They are not rebuilt on the desktop; each call logs what the service would do. There is
 * no ad-free purchase here, so the ads are always shown.
 */
public class DesktopAdds implements Adds {
	private boolean SignedIn;
	private long BestScore;

	private void log(String message) {
		Gdx.app.log("Adds", message);
	}

	public void displayInterstitial() {
		log("would show an interstitial ad");
	}

	public void showScores() {
		log("would show the leaderboard, best score " + BestScore);
	}

	public void signIn() {
		SignedIn = true;
		log("signed in");
	}

	public void signOut() {
		SignedIn = false;
		log("signed out");
	}

	public void submitScore(long Score) {
		BestScore = Math.max(BestScore, Score);
		log("score " + Score + " submitted, best " + BestScore);
	}

	public void UnlockAchevement(String AcheivmentID) {
		log("achievement unlocked: " + AcheivmentID);
	}

	public boolean isSignedIn() {
		return SignedIn;
	}

	public void rateGame() {
		log("would open the store page to rate the game");
	}

	public boolean AreWeShowingTheAdds() {
		return true;
	}

	public void GameOverDisplayAdds() {
		log("would show the game over ad");
	}

	public void LoadInTheAddsAtStartOfGame() {
		log("would load the ads");
	}

	public void openURI(String uri) {
		Gdx.net.openURI(uri);
	}
}
